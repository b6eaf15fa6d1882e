/*
 * Holds the suspended state of CustomIconUploadWorker.runUpload: the worker, the value it resumes
 * with and the label field.
 */
package app.launcher;

import dralalio.launcher.icon.icon_pack.custom_icon.CustomIconUploadWorker;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class UploadContinuation extends ContinuationImpl {
    public final CustomIconUploadWorker worker;
    public int label;
    public Object result;

    public UploadContinuation(CustomIconUploadWorker worker, Continuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The result is stored and the sign bit of label is set before runUpload is re-entered
        // with this same object, whose return value is passed straight back.
        this.label |= Integer.MIN_VALUE;
        return worker.runUpload(this);
    }
}
