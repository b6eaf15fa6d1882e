/*
 * Lifecycle task whose behaviour is picked by kind and applied to the TaskTarget held in target,
 * cast to a ThemeSession for kinds 0 and 1. Kind 1 opens the session on start and closes it on
 * enter once openCount falls to zero. Kind 2 finishes the target on enter, and kind 0 acts only on
 * unregister, dropping a listener and pausing the session when none remain.
 */
package app.launcher;

public final class ThemeLifecycleTask extends LifecycleTask {
    public final int kind;
    public TaskTarget target;

    public ThemeLifecycleTask() {
        super();
        this.kind = 1;
    }

    public ThemeLifecycleTask(TaskTarget listener, int kind) {
        super();
        this.kind = kind;
        this.target = listener;
    }

    @Override
    public void onEnter(TaskTarget listener) {
        switch (kind) {
            case 1:
                ThemeSession session = (ThemeSession) target;
                // Example: an openCount of 2 becomes 1 and the session stays open; a later call
                // takes it to 0, clears opened and closes the session.
                session.openCount--;
                if (session.openCount == 0) {
                    session.opened = false;
                    session.close();
                }
                listener.onTaskFinished(this);
                break;
            case 2:
                target.finish();
                listener.onTaskFinished(this);
                break;
        }
    }

    @Override
    public void start(TaskTarget listener) {
        switch (kind) {
            case 1:
                ThemeSession session = (ThemeSession) target;
                if (!session.opened) {
                    session.open();
                    session.opened = true;
                }
                break;
        }
    }

    @Override
    public void unregister(TaskTarget listener) {
        switch (kind) {
            case 0:
                ThemeSession session = (ThemeSession) target;
                session.listeners.remove(listener);
                boolean hasListeners = session.hasListeners();
                // STOPPED is dispatched before idle is set, and PAUSED after it.
                if (!hasListeners) {
                    session.dispatchEvent(session, ThemeEvent.STOPPED, false);
                    session.idle = true;
                    session.dispatchEvent(session, ThemeEvent.PAUSED, false);
                }
                break;
        }
    }
}
