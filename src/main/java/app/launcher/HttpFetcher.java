package app.launcher;

import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.Collections;

import kotlin.coroutines.Continuation;

/** Fetches an image URL, keeping successful responses in a disk cache keyed by the URL. */
public final class HttpFetcher {
    public final String url;
    public final File cacheDir;

    public HttpFetcher(String url, File cacheDir) {
        this.url = url;
        this.cacheDir = cacheDir;
    }

    public final File cacheFile() {
        return new File(this.cacheDir, Integer.toHexString(this.url.hashCode()) + "_" + this.url.length());
    }

    public final okio.FileSystem fileSystem() {
        return okio.FileSystem.SYSTEM;
    }

    /**
     * Stores response in the cache: the entry that now serves the request, or null when the
     * response is not cached (then its body is read from the network). A 304 keeps the old entry.
     */
    public static Object writeToDiskCache(HttpFetcher fetcher, CacheSnapshot snapshot, HttpResponse cachedResponse,
            HttpRequest request, HttpResponse response, Continuation continuation) throws IOException {
        if (!request.writeToCache) {
            return null;
        }
        if (response.code == 304 && snapshot != null) {
            response.close();
            return snapshot;
        }
        if (response.code != 200 || response.body == null) {
            return null;
        }
        File file = fetcher.cacheFile();
        file.getParentFile().mkdirs();
        try (InputStream in = response.body; FileOutputStream out = new FileOutputStream(file)) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) != -1) {
                out.write(chunk, 0, n);
            }
        }
        return new CacheSnapshot(file, response.headers.get("Content-Type"));
    }

    /** The response that the cache entry stands for. */
    public final HttpResponse toNetworkResponse(CacheSnapshot snapshot) {
        return new HttpResponse(200, new HttpResponse.Headers(snapshot.contentType == null
                ? Collections.emptyMap() : Collections.singletonMap("Content-Type", snapshot.contentType)), null);
    }

    public final BufferedImageSource toImageSource(CacheSnapshot snapshot) {
        try {
            return new BufferedImageSource(new ResponseBuffer(Files.readAllBytes(snapshot.file.toPath())), fileSystem(), null);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The content type without its parameters; from the URL's extension when it says nothing useful. */
    public static String mimeTypeOf(String url, String contentType) {
        if (contentType != null && !contentType.startsWith("text/plain")) {
            int semicolon = contentType.indexOf(';');
            return semicolon < 0 ? contentType.trim() : contentType.substring(0, semicolon).trim();
        }
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        return extension.isEmpty() ? contentType : MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    }
}
