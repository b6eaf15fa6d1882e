package app.launcher;

/** The operator that an operator token names (the expression parser's operator definition). */
public interface TokenDetails {
}
