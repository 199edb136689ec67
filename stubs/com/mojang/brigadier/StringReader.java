// Stand-in for brigadier's com.mojang.brigadier.StringReader: the cursor over command input that argument types parse from.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;
import com.mojang.brigadier.exceptions.DynamicCommandExceptionType;
import java.util.function.Function;

import static com.mojang.brigadier.exceptions.CommandSyntaxException.BUILT_IN_EXCEPTIONS;

/**
 * Cursor over command text. Unlike brigadier's StringReader, it has no whitespace skipping, no
 * boolean, long or float reads and no expect, so only ints, doubles and strings can be parsed.
 */
public class StringReader implements ImmutableStringReader {
    private final String string;
    private int cursor;

    public StringReader(StringReader other) {
        this.string = other.string;
        this.cursor = other.cursor;
    }

    public StringReader(String string) { this.string = string; }

    @Override public String getString() { return string; }

    @Override public int getCursor() { return cursor; }

    public void setCursor(int cursor) { this.cursor = cursor; }

    public char read() { return string.charAt(cursor++); }

    public void skip() { cursor++; }

    public static boolean isAllowedNumber(char c) { return c >= '0' && c <= '9' || c == '.' || c == '-'; }

    public static boolean isQuotedStringStart(char c) { return c == '"' || c == '\''; }

    public static boolean isAllowedInUnquotedString(char c) {
        return c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || c == '_' || c == '-' || c == '.' || c == '+';
    }

    private <T> T readNumber(Function<String, T> parser, SimpleCommandExceptionType expected, DynamicCommandExceptionType invalid)
            throws CommandSyntaxException {
        int start = cursor;
        while (canRead() && isAllowedNumber(peek())) skip();
        String number = string.substring(start, cursor);
        if (number.isEmpty()) throw expected.createWithContext(this);
        try {
            return parser.apply(number);
        } catch (NumberFormatException e) {
            cursor = start;
            throw invalid.createWithContext(this, number);
        }
    }

    public int readInt() throws CommandSyntaxException {
        return readNumber(Integer::parseInt, BUILT_IN_EXCEPTIONS.readerExpectedInt(), BUILT_IN_EXCEPTIONS.readerInvalidInt());
    }

    public double readDouble() throws CommandSyntaxException {
        return readNumber(Double::parseDouble, BUILT_IN_EXCEPTIONS.readerExpectedDouble(), BUILT_IN_EXCEPTIONS.readerInvalidDouble());
    }

    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && isAllowedInUnquotedString(peek())) skip();
        return string.substring(start, cursor);
    }

    public String readQuotedString() throws CommandSyntaxException {
        if (!canRead()) return "";
        char quote = peek();
        if (!isQuotedStringStart(quote)) throw BUILT_IN_EXCEPTIONS.readerExpectedStartOfQuote().createWithContext(this);
        skip();
        return readStringUntil(quote);
    }

    public String readStringUntil(char terminator) throws CommandSyntaxException {
        StringBuilder result = new StringBuilder();
        boolean escaped = false;
        while (canRead()) {
            char c = read();
            if (escaped) {
                if (c != terminator && c != '\\') {
                    cursor--;
                    throw BUILT_IN_EXCEPTIONS.readerInvalidEscape().createWithContext(this, String.valueOf(c));
                }
                result.append(c);
                escaped = false;
            } else if (c == '\\') {
                escaped = true;
            } else if (c == terminator) {
                return result.toString();
            } else {
                result.append(c);
            }
        }
        throw BUILT_IN_EXCEPTIONS.readerExpectedEndOfQuote().createWithContext(this);
    }

    public String readString() throws CommandSyntaxException {
        if (!canRead()) return "";
        return isQuotedStringStart(peek()) ? readQuotedString() : readUnquotedString();
    }
}
