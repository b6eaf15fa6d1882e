/*
 * Runs one exchange with a shell. Two tasks on a shared executor copy stdout and stderr into
 * lists, the queued hooks write to stdin, and then a command is sent that echoes a random marker
 * on both streams followed by the last exit status. Both copy tasks are awaited, and the stdout
 * task's Integer result is stored in an IndexHolder. That holder goes to the result handler
 * directly or through the instance executor.
 */
package app.launcher;


import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;

/// Writes queued input to a shell and collects stdout/stderr up to an end marker.
public final class ShellProcess extends ProcessBase implements StreamHolder {

    /// Sentinel meaning that no output list was supplied.
    public static final ArrayList emptyListSentinel = new ArrayList(0);
    /**
     * Random per class load, so ordinary command output is unlikely to contain it.
     */
    public static final String marker = UUID.randomUUID().toString();
    /// Echoes the marker to both streams, then the exit code of the last command.
    public static final byte[] markerCommand = String.format("__RET=$?;echo %1$s;echo %1$s >&2;echo $__RET;unset __RET\n", marker)
            .getBytes(StandardCharsets.UTF_8);

    public final List stdoutBuffer = emptyListSentinel;
    public final ArrayList stderrBuffer = (ArrayList) stdoutBuffer;
    public final ArrayList preRunHooks = new ArrayList();
    public Executor executor;
    public TaskRunnable runnable;
    public MultiRoleHolder resultHandler;

    /**
     * Each list is chosen by identity against the sentinel. A sentinel stdout list becomes a fresh
     * ArrayList only when a result handler is set, and null otherwise; a sentinel stderr list
     * becomes null.
     */
    public void exchangeStreams(OutputStream stdin, InputStream stdout, InputStream stderr) {
        List stdOut;
        var arrayList = emptyListSentinel;
        boolean stdOutIsEmpty = stdoutBuffer == arrayList;
        List stdErr;
        boolean stdErrIsEmpty = stderrBuffer == arrayList;
        boolean expression1 = stdOutIsEmpty;
        boolean expression2 = stdErrIsEmpty;

        if (expression1) {
            if (resultHandler == null) {
                stdOut = null;
            } else {
                stdOut = new ArrayList();
            }
        } else {
            stdOut = stdoutBuffer;
        }

        if (expression2) {
            ExecutorService executorService = ExecutorHolder.executor;
            stdErr = null;
        } else {
            stdErr = stderrBuffer;
        }

        // Both streams write into the same list, so it has to be synchronized.
        if (stdOut != null && stdOut == stdErr) {
            java.lang.Class synchronizedType = SynchronizedTypeCache.synchronizedType;

            // The class of a synchronized collection wrapper is looked up once and cached in a
            // static field for later instance checks.
            if (synchronizedType == null) {
                java.util.Collection emptyList = java.util.Collections.EMPTY_LIST;
                java.util.Collection synchronizedCollection = Collections.synchronizedCollection(emptyList);
                synchronizedType = synchronizedCollection.getClass();
                SynchronizedTypeCache.synchronizedType = synchronizedType;
            }

            // Wrapping only when the list is not already such a wrapper avoids nesting a second
            // lock layer.
            if (!synchronizedType.isInstance(stdOut)) {
                List synchronizedList = Collections.synchronizedList(stdOut);
                stdErr = synchronizedList;
                stdOut = synchronizedList;
            }
        }

        // Copying starts before anything is written to stdin, so output is read while the shell
        // runs rather than filling its pipes.
        FutureTask stdoutJob = new FutureTask<>(new StreamCopier(stdout, stdOut, 1));
        FutureTask stderrJob = new FutureTask<>(new StreamCopier(stderr, stdErr, 0));
        Executor executor = ExecutorHolder.executor;
        executor.execute(stdoutJob);
        executor.execute(stderrJob);
        var indexHolder = new IndexHolder();

        try {
            for (var preRunHook : preRunHooks) {
                ((PreRunHook) preRunHook).apply(stdin);
            }

            stdin.write(markerCommand);
            stdin.flush();
            // get blocks until each copy task ends; an interruption, task failure or write error
            // skips setting index.
            int result = (Integer) stdoutJob.get();
            stderrJob.get();
            indexHolder.index = result;
        } catch (InterruptedException | ExecutionException | IOException e) {
        }

        for (var ignorable : preRunHooks) {
            ignorable.getClass();
        }

        MultiRoleHolder resultHandler = this.resultHandler;

        if (resultHandler == null) {
            return;
        }

        var executor1 = this.executor;

        // Without an executor the result is delivered on the calling thread; otherwise delivery is
        // posted as a task.
        if (executor1 == null) {
            ((ResultSink) resultHandler.target).deliverResult(indexHolder);
        } else {
            executor1.execute(new MessageTask(29, this, indexHolder));
        }

    }
}
