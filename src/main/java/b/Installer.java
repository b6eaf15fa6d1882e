package b;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Static helper that SuspendLambdaImpl body 17 runs off the main thread on a string's UTF-8 bytes.
 * install(byte[]) gives the bytes' SHA-256 digest as lower-case hex.
 */
public final class Installer {
    private Installer() {
    }

    public static String install(byte[] data) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        byte[] hash = digest.digest(data);
        StringBuilder sb = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            sb.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return sb.toString();
    }
}
