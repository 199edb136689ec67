// Stand-in for Minecraft's net.minecraft.util.StringRepresentable: enums with a serialized name, and their string codec.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import java.util.function.Supplier;

public interface StringRepresentable {
    String m_7912_();

    static <E extends Enum<E> & StringRepresentable> Codec<E> m_216439_(Supplier<E[]> values) {
        E[] all = values.get();
        // Names only; the game also decodes ordinals when ops compress maps.
        return Codec.STRING.comapFlatMap(name -> {
            for (E e : all) if (e.m_7912_().equals(name)) return DataResult.success(e);
            return DataResult.<E>error(() -> "Unknown element name: " + name);
        }, StringRepresentable::m_7912_);
    }
}
