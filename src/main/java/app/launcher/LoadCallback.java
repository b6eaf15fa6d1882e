/*
 * Receives the events of a LoadTask: start, completion and byte ranges to write, and is asked for
 * a RetryDecision after each IOException.
 */
package app.launcher;

import java.io.IOException;

public interface LoadCallback {
    void onStarted(LoadTask task, long position, int count);

    RetryDecision handleFailure(LoadTask task, IOException error, int attempt);

    void onCompleted(LoadTask task, long position, long length, boolean flag);

    void writeBytes(LoadTask task, long position, long length);
}
