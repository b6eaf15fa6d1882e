package app.launcher;

import java.util.Arrays;
import java.util.List;

/**
 * An HTTP client's defaults: the protocols it speaks, HTTP/2 first, and its connection specs,
 * modern TLS and clear text.
 */
public final class HttpClient {
    public static final List<String> DEFAULT_PROTOCOLS = Arrays.asList("h2", "http/1.1");
    public static final List<String> DEFAULT_CONNECTION_SPECS = Arrays.asList("MODERN_TLS", "CLEARTEXT");
}
