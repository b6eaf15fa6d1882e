/*
 * Wraps an integer status whose text form is IN_PROGRESS for 0 and SUCCESS for any other value,
 * negatives included.
 */
package app.launcher;

public final class TaskStatus extends ParcelWriter {
    public final int value;

    public TaskStatus(int value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        switch (this.value) {
            case 0:
                return "IN_PROGRESS";
            default:
                return "SUCCESS";
        }
    }
}
