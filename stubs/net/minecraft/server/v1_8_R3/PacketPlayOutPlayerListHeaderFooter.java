// Stand-in for the Minecraft server's tab list header and footer packet.
package net.minecraft.server.v1_8_R3;

public class PacketPlayOutPlayerListHeaderFooter {

    private IChatBaseComponent a;
    private IChatBaseComponent b;

    public PacketPlayOutPlayerListHeaderFooter(IChatBaseComponent header) { a = header; }

    public String toString() { return "tab " + a + " " + b; }

}
