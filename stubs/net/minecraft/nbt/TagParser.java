// Stand-in for Minecraft's net.minecraft.nbt.TagParser: reads SNBT text ({key:value,...}) into NBT.
package net.minecraft.nbt;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TagParser {
    private static final Pattern INTEGRAL = Pattern.compile("([-+]?(?:0|[1-9][0-9]*))([bBsSlL]?)");
    private static final Pattern DECIMAL = Pattern.compile("([-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:[eE][-+]?[0-9]+)?)([dDfF]?)");

    private final String s;
    private int pos;

    private TagParser(String s) { this.s = s; }

    public static CompoundTag m_129359_(String snbt) throws CommandSyntaxException {
        TagParser p = new TagParser(snbt);
        p.expect('{');
        CompoundTag tag = p.compound();
        if (p.skipWs() < snbt.length()) throw p.error("Unexpected trailing data");
        return tag;
    }

    private CommandSyntaxException error(String message) {
        LiteralMessage m = new LiteralMessage(message);
        return new CommandSyntaxException(new SimpleCommandExceptionType(m), m, s, pos);
    }

    private int skipWs() {
        while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++;
        return pos;
    }

    private char peek() throws CommandSyntaxException {
        if (skipWs() >= s.length()) throw error("Unexpected end of input");
        return s.charAt(pos);
    }

    private void expect(char c) throws CommandSyntaxException {
        if (peek() != c) throw error("Expected '" + c + "'");
        pos++;
    }

    private boolean next(char end) throws CommandSyntaxException {
        if (peek() == ',') {
            pos++;
            return true;
        }
        expect(end);
        return false;
    }

    private Tag value() throws CommandSyntaxException {
        char c = peek();
        if (c == '{') {
            pos++;
            return compound();
        }
        if (c == '[') {
            pos++;
            return list();
        }
        if (c == '"' || c == '\'') return StringTag.m_129297_(quoted());
        return typed(unquoted());
    }

    private CompoundTag compound() throws CommandSyntaxException {
        CompoundTag tag = new CompoundTag();
        if (peek() == '}') {
            pos++;
            return tag;
        }
        do {
            char c = peek();
            String key = c == '"' || c == '\'' ? quoted() : unquoted();
            if (key.isEmpty()) throw error("Expected key");
            expect(':');
            tag.m_128365_(key, value());
        } while (next('}'));
        return tag;
    }

    private Tag list() throws CommandSyntaxException {
        if (pos + 1 < s.length() && s.charAt(pos + 1) == ';' && Character.isLetter(s.charAt(pos))) {
            // Only int arrays ([I;...]) are read here: any other array prefix throws, whereas
            // Minecraft's parser also reads [B;...] and [L;...] as byte and long array tags.
            if (s.charAt(pos) != 'I') throw error("Unsupported array type " + s.charAt(pos));
            pos += 2;
            List<Integer> ints = new ArrayList<>();
            if (peek() == ']') pos++;
            else do {
                if (!(value() instanceof IntTag i)) throw error("Expected an int in an int array");
                ints.add(i.m_7047_());
            } while (next(']'));
            return new IntArrayTag(ints.stream().mapToInt(Integer::intValue).toArray());
        }
        ListTag list = new ListTag();
        if (peek() == ']') {
            pos++;
            return list;
        }
        do {
            int start = pos;
            Tag t = value();
            if (!list.isEmpty() && list.m_7264_() != t.m_7060_()) {
                pos = start;
                throw error("Can't insert a tag of type " + t.m_7060_() + " into a list of type " + list.m_7264_());
            }
            list.add(t);
        } while (next(']'));
        return list;
    }

    private String quoted() throws CommandSyntaxException {
        char quote = s.charAt(pos++);
        StringBuilder sb = new StringBuilder();
        while (pos < s.length()) {
            char c = s.charAt(pos++);
            if (c == quote) return sb.toString();
            if (c == '\\') {
                if (pos >= s.length() || s.charAt(pos) != '\\' && s.charAt(pos) != quote) throw error("Invalid escape sequence");
                c = s.charAt(pos++);
            }
            sb.append(c);
        }
        throw error("Unclosed quoted string");
    }

    private String unquoted() throws CommandSyntaxException {
        int start = skipWs();
        while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) && s.charAt(pos) < 128 || "_-.+".indexOf(s.charAt(pos)) >= 0)) pos++;
        if (pos == start) throw error("Expected value");
        return s.substring(start, pos);
    }

    private static Tag typed(String token) {
        try {
            Matcher m = INTEGRAL.matcher(token);
            if (m.matches()) {
                return switch (Character.toLowerCase((m.group(2) + " ").charAt(0))) {
                    case 'b' -> ByteTag.m_128266_(Byte.parseByte(m.group(1)));
                    case 's' -> ShortTag.m_129258_(Short.parseShort(m.group(1)));
                    case 'l' -> LongTag.m_128882_(Long.parseLong(m.group(1)));
                    default -> IntTag.m_128679_(Integer.parseInt(m.group(1)));
                };
            }
            m = DECIMAL.matcher(token);
            if (m.matches() && (!m.group(2).isEmpty() || m.group(1).contains("."))) {
                return m.group(2).equalsIgnoreCase("f") ? FloatTag.m_128566_(Float.parseFloat(m.group(1)))
                        : DoubleTag.m_128500_(Double.parseDouble(m.group(1)));
            }
        } catch (NumberFormatException ignored) {
            return StringTag.m_129297_(token);
        }
        if (token.equalsIgnoreCase("true") || token.equalsIgnoreCase("false")) return ByteTag.m_128273_(token.equalsIgnoreCase("true"));
        return StringTag.m_129297_(token);
    }
}
