// Stand-in for Minecraft's net.minecraft.util.GsonHelper: typed JSON member reads that fail with a JsonSyntaxException.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

public class GsonHelper {
    public static String m_13906_(JsonObject o, String key) { return string(member(o, key, "a string"), key); }

    public static String m_13851_(JsonObject o, String key, String fallback) {
        return o.has(key) ? string(o.get(key), key) : fallback;
    }

    public static int m_13824_(JsonObject o, String key, int fallback) {
        return o.has(key) ? number(o.get(key), key, "an Int").getAsInt() : fallback;
    }

    public static double m_144784_(JsonObject o, String key) { return number(member(o, key, "a Double"), key, "a Double").getAsDouble(); }

    public static double m_144742_(JsonObject o, String key, double fallback) {
        return o.has(key) ? number(o.get(key), key, "a Double").getAsDouble() : fallback;
    }

    public static JsonObject m_13918_(JsonElement e, String name) {
        if (e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + type(e));
    }

    public static JsonArray m_13933_(JsonObject o, String key) {
        JsonElement e = member(o, key, "a JsonArray");
        if (e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + key + " to be a JsonArray, was " + type(e));
    }

    private static JsonElement member(JsonObject o, String key, String expected) {
        if (!o.has(key)) throw new JsonSyntaxException("Missing " + key + ", expected to find " + expected);
        return o.get(key);
    }

    private static String string(JsonElement e, String key) {
        // Only JSON strings pass here; the game's GsonHelper also turns numbers and booleans into
        // their text.
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + key + " to be a string, was " + type(e));
    }

    private static JsonElement number(JsonElement e, String key, String expected) {
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e;
        throw new JsonSyntaxException("Expected " + key + " to be " + expected + ", was " + type(e));
    }

    private static String type(JsonElement e) {
        String s = String.valueOf(e);
        // Keeps the first 10 characters and adds "..."; the game abbreviates in the middle to 10
        // characters in all.
        s = s.length() > 10 ? s.substring(0, 10) + "..." : s;
        if (e == null || e.isJsonNull()) return "null";
        if (e.isJsonArray()) return "an array (" + s + ")";
        if (e.isJsonObject()) return "an object (" + s + ")";
        return e.getAsJsonPrimitive().isNumber() ? "a number (" + s + ")"
                : e.getAsJsonPrimitive().isBoolean() ? "a boolean (" + s + ")" : "a string (" + s + ")";
    }
}
