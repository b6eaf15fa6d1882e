package b;

import app.launcher.ThreadLocalContext;

import kotlin.coroutines.CoroutineContext;

/** The thread-local elements of a context and the values they replaced, in the order saved. */
public final class ThreadStateArray {
    public final CoroutineContext context;
    public final ThreadLocalContext[] elements;
    public final Object[] values;
    public int size;

    public ThreadStateArray(int count, CoroutineContext context) {
        this.context = context;
        this.elements = new ThreadLocalContext[count];
        this.values = new Object[count];
    }

    public void append(ThreadLocalContext element, Object value) {
        elements[size] = element;
        values[size++] = value;
    }
}
