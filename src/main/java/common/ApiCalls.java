package common;

import app.launcher.ShortcutIndex;

import dralalio.launcher.util.exception.ClientIsOutdatedException;
import dralalio.launcher.util.exception.HttpException;
import dralalio.launcher.util.exception.ParseServerResponseException;
import dralalio.launcher.util.exception.ServerConnectionException;
import dralalio.launcher.util.exception.ServerUnreachableException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.json.Json;

/** Calls of the app's backend: a request with a JSON body, run on the calling thread. */
public final class ApiCalls {
    private ApiCalls() {
    }

    /** The call of request with body written through serializer; tag and requestId are not sent. */
    public static CallResponse createRequest(ShortcutIndex client, ApiRequest request, Object body, KSerializer serializer,
            String tag, String requestId, int defaults) {
        return new CallResponse(request, body == null ? null : Json.Default.encodeToString(serializer, body));
    }

    /**
     * Runs the call and hands the reply's text to onReply. An unreachable server, an outdated
     * client (426), another HTTP error or a reply that onReply can't read throw.
     */
    public static Object execute(ShortcutIndex client, CallResponse call, Function1 onReply) throws ServerConnectionException {
        HttpURLConnection connection;
        int code;
        try {
            connection = (HttpURLConnection) new URL(call.request.url).openConnection();
            connection.setRequestProperty("Accept", "application/json");
            if (call.body != null) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(call.body.getBytes(StandardCharsets.UTF_8));
                }
            }
            code = connection.getResponseCode();
        } catch (IOException e) {
            throw new ServerUnreachableException(e);
        }
        try {
            if (code == 426) {
                throw new ClientIsOutdatedException();
            }
            if (code < 200 || code > 299) {
                throw new HttpException(code, read(connection.getErrorStream()));
            }
            String text = read(connection.getInputStream());
            try {
                return onReply.invoke(text);
            } catch (RuntimeException e) {
                throw new ParseServerResponseException(e.getMessage(), e);
            }
        } catch (ServerConnectionException e) {
            throw e;
        } catch (IOException e) {
            throw new ServerUnreachableException(e);
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) {
            return null;
        }
        try (InputStream stream = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = stream.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
