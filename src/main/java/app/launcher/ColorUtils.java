package app.launcher;

import java.net.InetAddress;
import java.net.Proxy;
import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * An HTTP client's way to reach hosts: NO_PROXY connects directly, SYSTEM_DNS looks host names up
 * with the system resolver.
 */
public final class ColorUtils {
    public static final ColorUtils NO_PROXY = new ColorUtils(0);
    public static final ColorUtils SYSTEM_DNS = new ColorUtils(1);
    public final int kind;

    public ColorUtils(int kind) {
        this.kind = kind;
    }

    public List<Proxy> select() {
        return Collections.singletonList(Proxy.NO_PROXY);
    }

    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        return Arrays.asList(InetAddress.getAllByName(hostname));
    }
}
