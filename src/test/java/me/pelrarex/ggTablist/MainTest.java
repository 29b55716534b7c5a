package me.pelrarex.ggTablist;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.junit.Test;

public class MainTest {

    @Test
    public void versionReloadAndTabList() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Bukkit.enable();
        Files.createDirectories(Paths.get("plugins/ggTablist"));
        // The quote and backslash must reach the packet unchanged, and &a becomes §a.
        Files.write(Paths.get("plugins/ggTablist/config.yml"), "Headers: [h\"\\1, '&ah2']\nFooters: [f]\n".getBytes("UTF-8"));
        Bukkit.type("Guest ggtablist");
        Bukkit.type("Guest ggtablist reload");
        Bukkit.type("Op ggtablist reload");
        Bukkit.task.run();
        Bukkit.task.run();
        // Each run sends every player one packet, op first, and the first run expects the second
        // header.
        assertEquals("[Guest] §bThis server is running §cggTablist§b plugin by ExampleDev!\n[Guest] §bVersion: §e2.0.3\n"
                + "[Guest] §cYou are not allowed to do this.\n[Op] §aConfiguration has been reloaded succesfully!\n"
                + "[Op] tab §ah2 f\n[Guest] tab §ah2 f\n[Op] tab h\"\\1 f\n[Guest] tab h\"\\1 f\n", out.toString("UTF-8"));
    }

}
