package app.launcher;

/** Handles the gestures on the home screen. */
public class GestureController {
    /** The gestures registered so far. */
    public final java.util.List<GestureBinding> bindings = new java.util.ArrayList<>();

    /** Registers an action for a gesture; the binding is attached to the view it is made on. */
    public final GestureBinding register(int gesture, GestureAction action) {
        GestureBinding binding = new GestureBinding(gesture, action);
        bindings.add(binding);
        return binding;
    }
}
