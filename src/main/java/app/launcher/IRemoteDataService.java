/*
 * Binder interface (it extends IInterface) listing the calls a remote data service offers. These
 * cover item lookups by app id and text, listener and callback registration, bundle and result
 * delivery, event recording, byte reads and connection lifecycle calls such as connect,
 * disconnect, ping and close. All but four methods take a ServiceCallback argument.
 */
package app.launcher;

import android.os.Bundle;
import android.os.IInterface;

import java.util.List;

public interface IRemoteDataService extends IInterface {
    List findItems(String appId, String text, String mode, boolean caseSensitive);
    void registerListener(RequestData request, ServiceCallback callback);
    String getToken(ServiceCallback callback);
    void sendBundle(ServiceCallback callback, Bundle bundle, BundleCallback bundleCallback);
    void flush(ServiceCallback callback);
    List queryItems(String appId, String text, String mode);
    /**
     * One of the four calls that take no ServiceCallback; the event is described by a timestamp
     * and three strings.
     */
    void recordEvent(long timestamp, String eventName, String label, String extra);
    void notifyBundle(Bundle bundle, ServiceCallback callback);
    void deliverResult(ResultOptions options, ServiceCallback callback);
    void ping(ServiceCallback callback);
    void addCallback(ServiceCallback callback, Listener listener);
    StatusResult getStatus(ServiceCallback callback);
    void close(ServiceCallback callback);
    void connect(ServiceCallback callback);
    List searchItems(String appId, String text, boolean caseSensitive, ServiceCallback callback);
    void requestData(ServiceCallback callback, DataRequest request, DataCallback dataCallback);
    void disconnect(ServiceCallback callback);
    void cancel(ServiceCallback callback);
    /**
     * The only call that returns raw bytes, keyed by a RequestData and an extra string.
     */
    byte[] readBytes(RequestData request, String extra);
    void unregisterCallback(ServiceCallback callback);
    List listItems(String appId, String mode, ServiceCallback callback);
    void fetchItems(ItemQuery query, ServiceCallback callback);
}
