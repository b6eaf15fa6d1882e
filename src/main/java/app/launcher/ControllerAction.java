package app.launcher;

/** Work posted for a pro controller; kind selects what it does. */
public final class ControllerAction implements Runnable {
    public final int kind;
    public final ProController controller;

    public ControllerAction(int kind, ProController controller) {
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public void run() {
        // No licence was found: the pending check ends.
        controller.flag = false;
    }
}
