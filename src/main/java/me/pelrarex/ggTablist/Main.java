/*
 * Rotates the tab-list header and footer for all online players through the "Headers" and
 * "Footers" config lists, and adds a /ggtablist command that shows plugin info or reloads the
 * config. A repeating sync task picks the next strings, and updateTab wraps them as chat JSON and
 * sends a header/footer packet to each player.
 */
package me.pelrarex.ggTablist;

import java.lang.reflect.Field;

import net.minecraft.server.v1_8_R3.IChatBaseComponent;
import net.minecraft.server.v1_8_R3.PacketPlayOutPlayerListHeaderFooter;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements CommandExecutor {

    static Plugin plugin;

    public static String toMinecraftTextJSON(String text) {
        // Backslashes are escaped before quotes; the other order would double the backslashes
        // added for quotes. For example, a"b becomes {"text":"a\"b"}.
        return "{\"text\":\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
    }

    public void updateTab(String header, String footer) {
        for (Player online : Bukkit.getOnlinePlayers()) {
            CraftPlayer craftPlayer = (CraftPlayer) online;
            // A new packet is built for each player, carrying the header component.
            PacketPlayOutPlayerListHeaderFooter tab = new PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent.ChatSerializer.a(toMinecraftTextJSON(header)));
            try {
                // The packet only takes the header in its constructor; the footer goes into the private field "b"
                Field footerField = tab.getClass().getDeclaredField("b");
                footerField.setAccessible(true);
                footerField.set(tab, IChatBaseComponent.ChatSerializer.a(toMinecraftTextJSON(footer)));
                footerField.setAccessible(false);
            } catch (Exception e) {
                // If setting the footer fails, the packet is still sent with only the header.
                e.printStackTrace();
            }
            craftPlayer.getHandle().playerConnection.sendPacket(tab);
        }
    }

    public int headernumber = 0;
    public int footernumber = 0;
    /**
     * Read once when the plugin object is created, so a reload does not change the task period.
     */
    public int time = getConfig().getInt("UpdateTime");

    public void repeatingTab() {
        Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {
            @Override
            public void run() {
                // Counters walk the lists from the last entry down and wrap around
                if (headernumber < 1) {
                    // The list is read again on every run, so a reload takes effect. With 3
                    // headers, runs show index 2, then 1, then 0, and then the counter resets to
                    // 3.
                    headernumber = getConfig().getStringList("Headers").size();
                }
                if (footernumber < 1) {
                    footernumber = getConfig().getStringList("Footers").size();
                }
                // An empty list gives an empty string, and the counter drops to -1 until the next
                // reset.
                String header = headernumber < 1 ? "" : ChatColor.translateAlternateColorCodes('&', getConfig().getStringList("Headers").get(headernumber - 1));
                String footer = footernumber < 1 ? "" : ChatColor.translateAlternateColorCodes('&', getConfig().getStringList("Footers").get(footernumber - 1));
                headernumber--;
                footernumber--;
                updateTab(header, footer);
            }
        }, 0L, (20 * time));
    }

    public void onEnable() {
        // Must be set before repeatingTab, which schedules the task against this static field.
        plugin = this;
        saveDefaultConfig();
        repeatingTab();
    }

    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
        if (cmd.getName().equalsIgnoreCase("ggtablist")) {
            if (sender instanceof Player) {
                Player player = (Player) sender;
                if (args.length == 0) {
                    player.sendMessage("§bThis server is running §cggTablist§b plugin by ExampleDev!");
                    player.sendMessage("§bVersion: §e2.0.3");
                }
                if (args.length == 1) {
                    if (args[0].equalsIgnoreCase("reload")) {
                        if (player.hasPermission("ggtablist.reload")) {
                            reloadConfig();
                            // Resetting the counters makes the next run start from the last entry
                            // of the reloaded lists.
                            headernumber = footernumber = 0;
                            player.sendMessage("§aConfiguration has been reloaded succesfully!");
                        } else {
                            player.sendMessage("§cYou are not allowed to do this.");
                        }
                    }
                }
            }
        }
        // Always returns true, so Bukkit never shows the usage message, even to non-player
        // senders, who get no reply.
        return true;
    }

}
