// Stand-in for the Minecraft server's chat component.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {

    class ChatSerializer {

        // Keeps the text of {"text":"..."}
        public static IChatBaseComponent a(String json) {
            String text = json.substring(9, json.length() - 2);
            return new IChatBaseComponent() {
                public String toString() { return text; }
            };
        }

    }

}
