/*
 * Immutable expression token holding its start position in the source, its text, its TokenType,
 * and an optional subtype and details. Lombok generates getters, and builds equals, hashCode and
 * toString from startPosition, value and type alone, so tokens differing only in subtype or
 * details compare equal. The shorter constructors delegate to the five-argument one, passing null
 * for whatever they omit.
 */
package app.launcher;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

@Getter
@EqualsAndHashCode(exclude = {"subtype", "details"})
@ToString(exclude = {"subtype", "details"})
public final class Token {

    public enum TokenType {BRACE_OPEN, BRACE_CLOSE, COMMA, STRING_LITERAL, NUMBER_LITERAL, VARIABLE_OR_CONSTANT, INFIX_OPERATOR, PREFIX_OPERATOR, POSTFIX_OPERATOR, FUNCTION, FUNCTION_PARAM_START, ARRAY_OPEN, ARRAY_CLOSE, ARRAY_INDEX, STRUCTURE_SEPARATOR}

    private final int startPosition;
    private final String value;
    private final TokenType type;
    // Often null, and left out of equality, so setting it never changes which tokens match in a
    // hash set.
    private final TokenSubtype subtype;
    private final TokenDetails details;

    public Token(int startPosition, String value, TokenType type) {
        this(startPosition, value, type, null, null);
    }

    public Token(int startPosition, String value, TokenType type, TokenDetails details) {
        this(startPosition, value, type, null, details);
    }

    public Token(int startPosition, String value, TokenType type, TokenSubtype subtype) {
        this(startPosition, value, type, subtype, null);
    }

    public Token(int startPosition, String value, TokenType type, TokenSubtype subtype, TokenDetails details) {
        this.startPosition = startPosition;
        this.value = value;
        this.type = type;
        this.subtype = subtype;
        this.details = details;
    }

}
