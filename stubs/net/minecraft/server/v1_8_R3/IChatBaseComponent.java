// Stand-in for the Minecraft server's chat component.
package net.minecraft.server.v1_8_R3;

import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public interface IChatBaseComponent {

    class ChatSerializer {

        public static IChatBaseComponent a(String json) {
            // Keeps only the text field, unlike the server's full component.
            String text = (String) new Yaml().loadAs(json, Map.class).get("text");
            return new IChatBaseComponent() {
                public String toString() { return text; }
            };
        }

    }

}
