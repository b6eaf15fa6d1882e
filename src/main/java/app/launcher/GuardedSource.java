/*
 * Wraps a Source in one of two modes fixed by the constructor used: kind 0 passes reads straight
 * to the wrapped source and keeps the last read exception in attachment before rethrowing it,
 * while kind 1 also closes the holder's resource on close.
 */
package app.launcher;

import java.io.IOException;

public final class GuardedSource extends WrappedSource {
    public final int kind;
    // kind 0: the last exception thrown by read; kind 1: the ResourceHolder closed with this source
    public Object attachment;

    public GuardedSource(Source source) {
        super(source);
        this.kind = 0;
    }

    public GuardedSource(Source source, ResourceHolder holder) {
        super(source);
        this.kind = 1;
        this.attachment = holder;
    }

    @Override
    public void close() throws IOException {
        switch (this.kind) {
            case 1:
                ((ResourceHolder) this.attachment).resource.close();
                super.close();
                return;
            default:
                super.close();
                return;
        }
    }

    @Override
    public long read(Buffer sink, long byteCount) {
        switch (this.kind) {
            case 0:
                break;
            default:
                return super.read(sink, byteCount);
        }
        try {
            return this.source.read(sink, byteCount);
        } catch (Exception e) {
            // Stores the failure in attachment, then rethrows the same exception object.
            this.attachment = e;
            throw e;
        }
    }
}
