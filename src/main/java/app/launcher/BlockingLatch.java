package app.launcher;

import java.util.concurrent.CountDownLatch;

/**
 * A one-time gate: await blocks until another thread calls countDown. An interrupt while waiting
 * does not end the wait; the thread's interrupt flag is set again afterwards.
 */
public final class BlockingLatch {
    private final CountDownLatch latch = new CountDownLatch(1);

    public void countDown() {
        latch.countDown();
    }

    public void await() {
        boolean interrupted = false;
        while (true) {
            try {
                latch.await();
                break;
            } catch (InterruptedException e) {
                interrupted = true;
            }
        }
        if (interrupted) {
            Thread.currentThread().interrupt();
        }
    }
}
