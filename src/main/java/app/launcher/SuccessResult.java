/*
 * A successful work result carrying output Data, equal to another only by class and data.
 */
package app.launcher;

import androidx.work.Data;

public final class SuccessResult extends WorkResult {
    public final Data outputData;

    public SuccessResult(Data workData) {
        this.outputData = workData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            // Requires the exact class, not instanceof, so a subclass never compares equal;
            // outputData is dereferenced without a null check.
            if (SuccessResult.class == obj.getClass()) {
                return this.outputData.equals(((SuccessResult) obj).outputData);
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with the class name's hash times 31, then adds the data's hash, matching
        // equals, which compares only class and data.
        return (SuccessResult.class.getName().hashCode() * 31) + this.outputData.hashCode();
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + this.outputData + '}';
    }
}
