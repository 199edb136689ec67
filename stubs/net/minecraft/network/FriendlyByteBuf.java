// Stand-in for Minecraft's net.minecraft.network.FriendlyByteBuf: packet encoding over a netty ByteBuf (wrapped, not extended).
package net.minecraft.network;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import io.netty.buffer.ByteBuf;
import java.nio.charset.StandardCharsets;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.TagParser;
import net.minecraft.resources.ResourceLocation;

public class FriendlyByteBuf {
    private final ByteBuf source;

    public FriendlyByteBuf(ByteBuf source) { this.source = source; }

    public FriendlyByteBuf m_130130_(int value) {
        while ((value & ~0x7F) != 0) {
            source.writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        source.writeByte(value);
        return this;
    }

    public int m_130242_() {
        int value = 0;
        for (int shift = 0; ; shift += 7) {
            if (shift >= 35) throw new IllegalStateException("VarInt too big");
            byte b = source.readByte();
            value |= (b & 0x7F) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        if (s.length() > maxLength) throw new IllegalArgumentException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(bytes.length);
        source.writeBytes(bytes);
        return this;
    }

    public String m_130136_(int maxLength) {
        int length = m_130242_();
        if (length > maxLength * 3L) throw new IllegalStateException("The received encoded string buffer length is longer than maximum allowed (" + length + " > " + maxLength * 3L + ")");
        if (length < 0 || length > source.readableBytes()) throw new IllegalStateException("The received string length is less than zero or beyond the buffer");
        String s = source.readCharSequence(length, StandardCharsets.UTF_8).toString();
        if (s.length() > maxLength) throw new IllegalStateException("The received string length is longer than maximum allowed (" + s.length() + " > " + maxLength + ")");
        return s;
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130072_(id.toString(), 32767); }

    public ResourceLocation m_130281_() { return new ResourceLocation(m_130136_(32767)); }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public FriendlyByteBuf m_130064_(BlockPos pos) {
        source.writeLong(pos.m_121878_());
        return this;
    }

    public BlockPos m_130135_() { return BlockPos.m_122022_(source.readLong()); }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        // A presence boolean followed by the tag's SNBT text is written here; Minecraft writes
        // binary NBT instead, with a single zero byte for null, so these bytes do not match the
        // real wire format.
        source.writeBoolean(tag != null);
        return tag == null ? this : m_130072_(tag.toString(), Integer.MAX_VALUE / 3);
    }

    /**
     * This read delegates to the unbounded one and applies no size limit, whereas Minecraft's
     * readNbt caps how much NBT it will accept.
     */
    public CompoundTag m_130260_() { return m_130261_(); }

    public CompoundTag m_130261_() {
        if (!source.readBoolean()) return null;
        try {
            return TagParser.m_129359_(m_130136_(Integer.MAX_VALUE / 3));
        } catch (CommandSyntaxException e) {
            throw new IllegalStateException("Bad NBT in the buffer: " + e.getMessage(), e);
        }
    }

    public ByteBuf writeDouble(double value) { return source.writeDouble(value); }

    public double readDouble() { return source.readDouble(); }
}
