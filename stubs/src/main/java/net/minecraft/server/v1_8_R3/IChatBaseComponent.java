// Stand-in for NMS 1.8.8 (v1_8_R3) IChatBaseComponent: a chat component; ChatSerializer.a parses its JSON (with Gson).
package net.minecraft.server.v1_8_R3;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface IChatBaseComponent {
    /** The component's plain text, its extra parts included. */
    String getText();

    class ChatSerializer {
        public static IChatBaseComponent a(String json) {
            String text = text(JsonParser.parseString(json));
            return () -> text;
        }

        private static String text(JsonElement json) {
            if (json.isJsonPrimitive()) return json.getAsString();
            StringBuilder s = new StringBuilder();
            if (json.isJsonObject() && json.getAsJsonObject().has("text")) s.append(json.getAsJsonObject().get("text").getAsString());
            JsonElement parts = json.isJsonArray() ? json : json.getAsJsonObject().get("extra");
            if (parts != null) for (JsonElement part : parts.getAsJsonArray()) s.append(text(part));
            return s.toString();
        }
    }
}
