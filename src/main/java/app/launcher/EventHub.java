package app.launcher;

/** The hub through which the launcher's events reach their listeners. */
public class EventHub {
    /** Hands argument to the event's handler; a null event is dropped. */
    public static void dispatch(kotlin.jvm.functions.Function1<Object, ?> event, Object argument) {
        if (event != null) {
            event.invoke(argument);
        }
    }
}
