// Stand-in for the Bukkit server, and the start: typed lines are "NAME COMMAND ARGS...".
package org.bukkit;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.yaml.snakeyaml.Yaml;

public class Bukkit {

    public static Map<?, ?> description;
    static final Map<String, Player> players = new LinkedHashMap<>();
    static Plugin plugin;
    public static Runnable task;
    static long period;

    static {
        players.put("Op", new CraftPlayer("Op", true));
        players.put("Guest", new CraftPlayer("Guest", false));
    }

    /**
     * Unlike Bukkit's single Server, each call returns a fresh object.
     */
    public static Bukkit getServer() { return new Bukkit(); }

    public Bukkit getScheduler() { return this; }

    /**
     * Owner and delay are ignored and only the last task is kept, while Bukkit's scheduler returns
     * an int task id.
     */
    public void scheduleSyncRepeatingTask(Plugin owner, Runnable runnable, long delay, long ticks) {
        task = runnable;
        period = ticks;
    }

    public static Collection<Player> getOnlinePlayers() { return players.values(); }

    public static void enable() throws Exception {
        description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (Plugin) Class.forName((String) description.get("main")).newInstance();
        plugin.onEnable();
    }

    public static void type(String line) {
        String[] words = line.split(" ");
        plugin.onCommand(players.get(words[0]), () -> words[1], words[1], Arrays.copyOfRange(words, 2, words.length));
    }

    public static void main(String[] args) throws Exception {
        enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (long tick = 0; ; tick++) {
            while (in.ready()) {
                type(in.readLine());
            }
            if (tick % period == 0) {
                task.run();
            }
            Thread.sleep(50);
        }
    }

}
