// Stand-in for Minecraft's net.minecraft.util.ExtraCodecs: the component codec (chat JSON) that gate type names use.
package net.minecraft.util;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;
import net.minecraft.network.chat.Component;

public class ExtraCodecs {
    public static final Codec<Component> f_252442_ = new Codec<>() {
        @Override
        public <T> DataResult<Pair<Component, T>> decode(DynamicOps<T> ops, T input) {
            try {
                return DataResult.success(Pair.of(Component.Serializer.m_130691_(ops.convertTo(JsonOps.INSTANCE, input)), ops.empty()));
            } catch (RuntimeException e) {
                return DataResult.error(() -> "Not a component: " + e.getMessage());
            }
        }

        @Override
        public <T> DataResult<T> encode(Component input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(JsonOps.INSTANCE.convertTo(ops, Component.Serializer.m_130716_(input)));
        }
    };
}
