package app.launcher;

import java.lang.reflect.Method;

/**
 * Work handed to an executor. Kind 10: a SerialExecutor's task, which runs the work and then
 * starts the executor's next task. Kind 2: stops the activity whose token target is on its
 * activity thread owner, for an activity destroyed before it started.
 */
public final class SubscribeTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;

    public SubscribeTask(int kind, Object owner, Object target) {
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 10:
                try {
                    ((Runnable) target).run();
                } finally {
                    ((SerialExecutor) owner).scheduleNext();
                }
                return;
            case 2:
                try {
                    for (Method method : owner.getClass().getDeclaredMethods()) {
                        if (method.getName().equals("performStopActivity") && method.getParameterTypes().length == 3) {
                            method.setAccessible(true);
                            method.invoke(owner, target, false, "AppCompat recreation");
                            return;
                        }
                    }
                } catch (ReflectiveOperationException | RuntimeException ignored) {
                    // The hidden method differs between Android versions; without it nothing is stopped.
                }
                return;
            default:
                throw new IllegalStateException("unknown task kind " + kind);
        }
    }
}
