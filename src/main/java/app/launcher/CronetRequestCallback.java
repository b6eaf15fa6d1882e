/*
 * A Cronet request callback that writes each event into a shared RequestState2 and then opens its
 * condition, so that a thread waiting on it can resume and read the error, the response or the
 * success flag. Every callback is synchronized and returns at once after cancelled is set, so a
 * cancelled request no longer changes the state. When a default CookieHandler is installed,
 * cookies from redirect and response headers are stored in it. Redirects are followed, except that
 * a 307 or 308 on httpMethod 2 is recorded as an InvalidResponseCodeException.
 */
package app.launcher;

import androidx.media3.datasource.HttpDataSource$InvalidResponseCodeException;

import java.net.CookieHandler;
import java.net.URI;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.chromium.net.CronetException;
import org.chromium.net.NetworkException;
import org.chromium.net.UrlRequest;
import org.chromium.net.UrlResponseInfo;

import b.ContextKeys;

public final class CronetRequestCallback extends UrlRequest.Callback {
    /**
     * Volatile so that a cancellation set on another thread is seen by the callback threads.
     */
    public volatile boolean cancelled = false;
    public final RequestState2 requestState;

    public CronetRequestCallback(RequestState2 requestState) {
        this.requestState = requestState;
    }

    @Override
    public final synchronized void onFailed(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, CronetException cronetException) {
        if (this.cancelled) {
            return;
        }
        RequestState2 requestState = this.requestState;
        // Cronet error code 1 is turned into a standard UnknownHostException for the waiter; any
        // other failure is stored as it is.
        if (cronetException instanceof NetworkException && ((NetworkException) cronetException).getErrorCode() == 1) {
            requestState.error = new UnknownHostException();
        } else {
            requestState.error = cronetException;
        }
        // The condition is opened on failure as well, so the waiting thread never stays blocked
        // after an error.
        requestState.condition.open();
    }

    @Override
    public final synchronized void onReadCompleted(UrlRequest urlRequest, UrlResponseInfo paramUrlResponseInfo, ByteBuffer paramByteBuffer) {
        if (this.cancelled) {
            return;
        }
        // The data is already in the caller's ByteBuffer, so this callback only signals that the
        // read has finished.
        this.requestState.condition.open();
    }

    @Override
    public final synchronized void onRedirectReceived(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo, String newLocationUrl) {
        if (this.cancelled) {
            return;
        }
        RequestSpec requestSpec = this.requestState.requestSpec;
        int httpStatusCode = urlResponseInfo.getHttpStatusCode();
        // A 307/308 redirect for this request method is reported as an error instead of being followed
        if (requestSpec.httpMethod == 2 && (httpStatusCode == 307 || httpStatusCode == 308)) {
            RequestState2 requestState = this.requestState;
            urlResponseInfo.getHttpStatusText();
            Map<String, List<String>> allHeaders = urlResponseInfo.getAllHeaders();
            String text = StringConstants.value;
            // The exception keeps the status code and all headers. Returning without
            // followRedirect leaves the redirect unfollowed.
            requestState.error = new HttpDataSource$InvalidResponseCodeException(httpStatusCode, null, allHeaders);
            this.requestState.condition.open();
            return;
        }
        CookieHandler cookieHandler = CookieHandler.getDefault();
        String url = urlResponseInfo.getUrl();
        Map<String, List<String>> allHeaders = urlResponseInfo.getAllHeaders();
        Pattern pattern = CookieUtils.pattern;
        if (cookieHandler != null) {
            try {
                // A malformed URL makes new URI throw; the exception is logged and the redirect
                // still goes ahead.
                cookieHandler.put(new URI(url), allHeaders);
            } catch (Exception e) {
                ContextKeys.logError("Failed to store cookies in CookieHandler", e);
            }
        }
        // This runs whether or not a handler is installed; the null handler is passed through.
        CookieUtils.applyCookies(url, allHeaders, cookieHandler);
        // The next response or redirect reaches this callback again.
        urlRequest.followRedirect();
    }

    @Override
    public final synchronized void onResponseStarted(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        if (this.cancelled) {
            return;
        }
        String url = urlResponseInfo.getUrl();
        Map<String, List<String>> allHeaders = urlResponseInfo.getAllHeaders();
        CookieHandler cookieHandler = CookieHandler.getDefault();
        Pattern pattern = CookieUtils.pattern;
        if (cookieHandler != null) {
            try {
                cookieHandler.put(new URI(url), allHeaders);
            } catch (Exception e) {
                ContextKeys.logError("Failed to store cookies in CookieHandler", e);
            }
        }
        RequestState2 requestState = this.requestState;
        // The response is stored before the condition opens, so the waiter finds it already set.
        requestState.response = urlResponseInfo;
        requestState.condition.open();
    }

    @Override
    public final synchronized void onSucceeded(UrlRequest urlRequest, UrlResponseInfo urlResponseInfo) {
        if (this.cancelled) {
            return;
        }
        RequestState2 requestState = this.requestState;
        // The flag is set before the signal, so the waiter can tell completion apart from a plain
        // read wake-up.
        requestState.succeeded = true;
        requestState.condition.open();
    }
}
