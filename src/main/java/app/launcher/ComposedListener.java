/*
 * A single listener type that is both a coroutine host and an event sink.
 */
package app.launcher;

public interface ComposedListener extends CoroutineHost, EventSink {
}
