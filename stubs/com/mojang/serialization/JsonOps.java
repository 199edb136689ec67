// Stand-in for DataFixerUpper's com.mojang.serialization.JsonOps: DynamicOps over Gson's JsonElement, used to sync and save gate types as JSON.
package com.mojang.serialization;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.mojang.datafixers.util.Pair;
import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Stream;

/**
 * Only the uncompressed form exists in this stub, while the library also offers a compressed
 * JsonOps that reads numbers from strings and allows non-string map keys.
 */
public class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();

    protected JsonOps() {
    }

    @Override
    public JsonElement empty() {
        return JsonNull.INSTANCE;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <U> U convertTo(DynamicOps<U> outOps, JsonElement input) {
        if (outOps == this) return (U) input;
        if (input instanceof JsonObject o) return outOps.createMap(o.entrySet().stream().map(e -> Pair.of(outOps.createString(e.getKey()), convertTo(outOps, e.getValue()))));
        if (input instanceof JsonArray a) return outOps.createList(a.asList().stream().map(e -> convertTo(outOps, e)));
        if (!(input instanceof JsonPrimitive p)) return outOps.empty();
        if (p.isString()) return outOps.createString(p.getAsString());
        if (p.isBoolean()) return outOps.createBoolean(p.getAsBoolean());
        BigDecimal d = p.getAsBigDecimal();
        try {
            // Whole numbers become only int or long here, and other numbers only double, while the
            // library's JsonOps also picks byte, short or float when the value fits.
            long l = d.longValueExact();
            return (int) l == l ? outOps.createInt((int) l) : outOps.createLong(l);
        } catch (ArithmeticException e) {
            return outOps.createDouble(d.doubleValue());
        }
    }

    @Override
    public DataResult<Number> getNumberValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber());
        if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean() ? 1 : 0);
        return DataResult.error(() -> "Not a number: " + input);
    }

    @Override
    public JsonElement createNumeric(Number i) {
        return new JsonPrimitive(i);
    }

    @Override
    public DataResult<Boolean> getBooleanValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isBoolean()) return DataResult.success(p.getAsBoolean());
        if (input instanceof JsonPrimitive p && p.isNumber()) return DataResult.success(p.getAsNumber().byteValue() != 0);
        return DataResult.error(() -> "Not a boolean: " + input);
    }

    @Override
    public JsonElement createBoolean(boolean value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<String> getStringValue(JsonElement input) {
        if (input instanceof JsonPrimitive p && p.isString()) return DataResult.success(p.getAsString());
        return DataResult.error(() -> "Not a string: " + input);
    }

    @Override
    public JsonElement createString(String value) {
        return new JsonPrimitive(value);
    }

    @Override
    public DataResult<JsonElement> mergeToList(JsonElement list, List<JsonElement> values) {
        if (!(list instanceof JsonArray || list instanceof JsonNull)) return DataResult.error(() -> "mergeToList called with not a list: " + list, list);
        JsonArray out = new JsonArray();
        if (list instanceof JsonArray a) out.addAll(a);
        values.forEach(out::add);
        return DataResult.success(out);
    }

    @Override
    public DataResult<JsonElement> mergeToMap(JsonElement map, JsonElement key, JsonElement value) {
        if (!(map instanceof JsonObject || map instanceof JsonNull)) return DataResult.error(() -> "mergeToMap called with not a map: " + map, map);
        if (!(key instanceof JsonPrimitive k && k.isString())) return DataResult.error(() -> "key is not a string: " + key, map);
        JsonObject out = new JsonObject();
        if (map instanceof JsonObject o) o.entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        out.add(k.getAsString(), value);
        return DataResult.success(out);
    }

    @Override
    public DataResult<MapLike<JsonElement>> getMap(JsonElement input) {
        if (!(input instanceof JsonObject o)) return DataResult.error(() -> "Not a JSON object: " + input);
        return DataResult.success(new MapLike<>() {
            @Override
            public JsonElement get(String key) {
                JsonElement value = o.get(key);
                return value instanceof JsonNull ? null : value;
            }

            @Override
            public Stream<Pair<JsonElement, JsonElement>> entries() {
                return o.entrySet().stream().map(e -> Pair.of(new JsonPrimitive(e.getKey()), e.getValue() instanceof JsonNull ? null : e.getValue()));
            }

            @Override
            public String toString() {
                return "MapLike[" + o + "]";
            }
        });
    }

    @Override
    public JsonElement createMap(Stream<Pair<JsonElement, JsonElement>> map) {
        JsonObject out = new JsonObject();
        map.forEach(p -> out.add(p.getFirst().getAsString(), p.getSecond()));
        return out;
    }

    @Override
    public DataResult<Stream<JsonElement>> getStream(JsonElement input) {
        // JsonNull elements pass through unchanged here, while the library's JsonOps turns them
        // into null.
        if (input instanceof JsonArray a) return DataResult.success(a.asList().stream());
        return DataResult.error(() -> "Not a json array: " + input);
    }

    @Override
    public JsonElement createList(Stream<JsonElement> input) {
        JsonArray out = new JsonArray();
        input.forEach(out::add);
        return out;
    }
}
