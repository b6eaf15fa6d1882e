package app.launcher;

/** What an EventHub does with a listener's collected flags (MessageDispatcher's pass). */
public interface FlagsEvent {
    void dispatch(Object target, EventFlags flags);
}
