package app.launcher;

/**
 * The part that encrypts and decrypts the launcher's stored data. Nothing in the tree calls a
 * member of it, so it has none.
 */
public class CryptoManager {
}
