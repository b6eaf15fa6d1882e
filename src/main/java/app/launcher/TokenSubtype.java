package app.launcher;

/** The function that a function token names (the expression parser's function definition). */
public interface TokenSubtype {
}
