package app.launcher;

/** Encrypts and decrypts the launcher's stored data. */
public class CryptoManager {
}
