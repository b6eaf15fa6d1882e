/*
 * Atomically moves STATE from null to CLAIMED, so one caller wins the claim and runs afterClaim.
 */
package app.launcher;

public final class ClaimableTask extends StatefulTask {
    public final boolean tryClaim(Object arg) {
        if (StatefulTask.STATE.compareAndSet(this, null, StatefulTask.CLAIMED)) {
            afterClaim(this);
            return true;
        } else {
            return false;
        }
    }
}
