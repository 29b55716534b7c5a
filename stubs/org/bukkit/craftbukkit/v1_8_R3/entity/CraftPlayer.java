// Stand-in for CraftBukkit's player, also its own handle and connection; an op holds every permission.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.entity.Player;

public class CraftPlayer implements Player {

    public final CraftPlayer playerConnection = this;
    private final String name;
    private final boolean op;

    public CraftPlayer(String name, boolean op) {
        this.name = name;
        this.op = op;
    }

    public CraftPlayer getHandle() { return this; }

    public void sendPacket(Object packet) { sendMessage(packet.toString()); }

    public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }

    public boolean hasPermission(String permission) { return op; }

}
