// Stand-in for brigadier's com.mojang.brigadier.exceptions.BuiltInExceptions: the parse and dispatch errors, worded as Minecraft's English shows them.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.LiteralMessage;

/**
 * Covers only the integer, double, literal, quoted-string and dispatcher errors. Brigadier's
 * float, long, boolean and symbol errors, among others, are absent here, so none of them can be
 * raised.
 */
public class BuiltInExceptions {
    private static SimpleCommandExceptionType simple(String text) { return new SimpleCommandExceptionType(new LiteralMessage(text)); }

    private static DynamicCommandExceptionType dynamic(String format) {
        return new DynamicCommandExceptionType(a -> new LiteralMessage(String.format(format, a)));
    }

    private static Dynamic2CommandExceptionType tooLow(String kind) {
        return new Dynamic2CommandExceptionType((found, min) -> new LiteralMessage(kind + " must not be less than " + min + ", found " + found));
    }

    private static Dynamic2CommandExceptionType tooHigh(String kind) {
        return new Dynamic2CommandExceptionType((found, max) -> new LiteralMessage(kind + " must not be more than " + max + ", found " + found));
    }

    private static final Dynamic2CommandExceptionType INTEGER_TOO_LOW = tooLow("Integer"), INTEGER_TOO_HIGH = tooHigh("Integer"),
            DOUBLE_TOO_LOW = tooLow("Double"), DOUBLE_TOO_HIGH = tooHigh("Double");
    private static final DynamicCommandExceptionType LITERAL_INCORRECT = dynamic("Expected literal %s"),
            READER_INVALID_ESCAPE = dynamic("Invalid escape sequence '\\%s' in quoted string"),
            READER_INVALID_INT = dynamic("Invalid integer '%s'"), READER_INVALID_DOUBLE = dynamic("Invalid double '%s'");
    private static final SimpleCommandExceptionType READER_EXPECTED_START_OF_QUOTE = simple("Expected quote to start a string"),
            READER_EXPECTED_END_OF_QUOTE = simple("Unclosed quoted string"),
            READER_EXPECTED_INT = simple("Expected integer"), READER_EXPECTED_DOUBLE = simple("Expected double"),
            DISPATCHER_UNKNOWN_COMMAND = simple("Unknown or incomplete command, see below for error"),
            DISPATCHER_UNKNOWN_ARGUMENT = simple("Incorrect argument for command"),
            DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR = simple("Expected whitespace to end one argument, but found trailing data");

    public Dynamic2CommandExceptionType integerTooLow() { return INTEGER_TOO_LOW; }

    public Dynamic2CommandExceptionType integerTooHigh() { return INTEGER_TOO_HIGH; }

    public Dynamic2CommandExceptionType doubleTooLow() { return DOUBLE_TOO_LOW; }

    public Dynamic2CommandExceptionType doubleTooHigh() { return DOUBLE_TOO_HIGH; }

    public DynamicCommandExceptionType literalIncorrect() { return LITERAL_INCORRECT; }

    public SimpleCommandExceptionType readerExpectedStartOfQuote() { return READER_EXPECTED_START_OF_QUOTE; }

    public SimpleCommandExceptionType readerExpectedEndOfQuote() { return READER_EXPECTED_END_OF_QUOTE; }

    public DynamicCommandExceptionType readerInvalidEscape() { return READER_INVALID_ESCAPE; }

    public DynamicCommandExceptionType readerInvalidInt() { return READER_INVALID_INT; }

    public SimpleCommandExceptionType readerExpectedInt() { return READER_EXPECTED_INT; }

    public DynamicCommandExceptionType readerInvalidDouble() { return READER_INVALID_DOUBLE; }

    public SimpleCommandExceptionType readerExpectedDouble() { return READER_EXPECTED_DOUBLE; }

    public SimpleCommandExceptionType dispatcherUnknownCommand() { return DISPATCHER_UNKNOWN_COMMAND; }

    public SimpleCommandExceptionType dispatcherUnknownArgument() { return DISPATCHER_UNKNOWN_ARGUMENT; }

    public SimpleCommandExceptionType dispatcherExpectedArgumentSeparator() { return DISPATCHER_EXPECTED_ARGUMENT_SEPARATOR; }
}
