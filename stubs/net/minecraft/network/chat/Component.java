// Stand-in for Minecraft's net.minecraft.network.chat.Component: chat text (literal or translated), with its JSON form.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.mojang.brigadier.Message;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.ChatFormatting;

public interface Component extends Message, FormattedText {
    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null, new Object[0]); }

    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key, new Object[0]); }

    static MutableComponent m_237110_(String key, Object... args) { return new MutableComponent(null, key, args.clone()); }

    static MutableComponent m_237119_() { return m_237113_(""); }

    Style m_7383_();

    List<Component> m_7360_();

    MutableComponent m_6881_();

    class Serializer {
        private static final String[] FLAGS = {"obfuscated", "bold", "strikethrough", "underlined", "italic"};
        private static final ChatFormatting[] FORMATS = {ChatFormatting.OBFUSCATED, ChatFormatting.BOLD,
                ChatFormatting.STRIKETHROUGH, ChatFormatting.UNDERLINE, ChatFormatting.ITALIC};

        private Serializer() {}

        public static MutableComponent m_130701_(String json) { return m_130691_(JsonParser.parseString(json)); }

        /**
         * Only text or translate, colour, the five flags and extra are written, because this Style
         * holds nothing else; Minecraft's serializer also writes click and hover events, insertion
         * and font.
         */
        public static JsonElement m_130716_(Component c) {
            JsonObject o = new JsonObject();
            if (!(c instanceof MutableComponent m)) {
                o.addProperty("text", c.getString());
                return o;
            }
            if (m.key == null) o.addProperty("text", m.text);
            else {
                o.addProperty("translate", m.key);
                JsonArray with = new JsonArray();
                for (Object a : m.args) {
                    with.add(a instanceof Component ac ? m_130716_(ac) : a instanceof Number n ? new JsonPrimitive(n)
                            : a instanceof Boolean b ? new JsonPrimitive(b) : new JsonPrimitive(String.valueOf(a)));
                }
                if (!with.isEmpty()) o.add("with", with);
            }
            Style s = m.m_7383_();
            if (s.getColor() != null) {
                String name = String.format("#%06X", s.getColor());
                for (ChatFormatting f : ChatFormatting.values()) if (s.getColor().equals(f.getColor())) name = f.m_7912_();
                o.addProperty("color", name);
            }
            for (int i = 0; i < FLAGS.length; i++) if (s.getFlag(FORMATS[i]) != null) o.addProperty(FLAGS[i], s.getFlag(FORMATS[i]));
            if (!m.m_7360_().isEmpty()) {
                JsonArray extra = new JsonArray();
                for (Component sibling : m.m_7360_()) extra.add(m_130716_(sibling));
                o.add("extra", extra);
            }
            return o;
        }

        public static MutableComponent m_130691_(JsonElement json) {
            if (json.isJsonPrimitive()) return m_237113_(json.getAsString());
            if (json.isJsonArray()) {
                MutableComponent first = null;
                for (JsonElement e : json.getAsJsonArray()) {
                    if (first == null) first = m_130691_(e);
                    else first.m_7220_(m_130691_(e));
                }
                if (first == null) throw new JsonParseException("Unexpected empty array of components");
                return first;
            }
            if (!json.isJsonObject()) throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            JsonObject o = json.getAsJsonObject();
            MutableComponent c;
            if (o.has("text")) c = m_237113_(o.get("text").getAsString());
            else if (o.has("translate")) {
                List<Object> args = new ArrayList<>();
                if (o.has("with")) {
                    for (JsonElement e : o.getAsJsonArray("with")) args.add(e.isJsonPrimitive() ? e.getAsString() : m_130691_(e));
                }
                c = m_237110_(o.get("translate").getAsString(), args.toArray());
            } else throw new JsonParseException("Don't know how to turn " + json + " into a Component");
            Style s = Style.f_131099_;
            if (o.has("color")) {
                String name = o.get("color").getAsString();
                for (ChatFormatting f : ChatFormatting.values()) if (f.getColor() != null && f.m_7912_().equals(name)) s = s.withColor(f.getColor());
                if (name.matches("#[0-9a-fA-F]{6}")) s = s.withColor(Integer.parseInt(name.substring(1), 16));
            }
            for (int i = 0; i < FLAGS.length; i++) if (o.has(FLAGS[i])) s = s.withFlag(FORMATS[i], o.get(FLAGS[i]).getAsBoolean());
            c.m_6270_(s);
            if (o.has("extra")) for (JsonElement e : o.getAsJsonArray("extra")) c.m_7220_(m_130691_(e));
            return c;
        }
    }
}
