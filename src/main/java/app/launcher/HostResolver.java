package app.launcher;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * An HTTP client's way to reach hosts: NO_PROXY connects directly, SYSTEM_DNS looks host names up
 * with the system resolver. Its static joinLimited writes a short list of items.
 */
public final class HostResolver {
    public static final HostResolver NO_PROXY = new HostResolver(0);
    public static final HostResolver SYSTEM_DNS = new HostResolver(1);
    public final int kind;

    public HostResolver(int kind) {
        this.kind = kind;
    }

    public List<Proxy> select() {
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(hostname));
    }

    /**
     * The first limit items, each written by transform, joined by ", ", then truncated ("..." when
     * null) if there are more.
     */
    public static CharSequence joinLimited(Iterable items, int limit, CharSequence truncated, Function1 transform) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for (Object item : items) {
            if (count == limit) {
                builder.append(", ").append(truncated != null ? truncated : "...");
                break;
            }
            if (count++ > 0) builder.append(", ");
            builder.append(transform != null ? (CharSequence) transform.invoke(item) : String.valueOf(item));
        }
        return builder;
    }

    public static CharSequence formatList(Iterable items, int limit, CharSequence truncated, Function1 transform) {
        return joinLimited(items, limit, truncated, transform);
    }
}
