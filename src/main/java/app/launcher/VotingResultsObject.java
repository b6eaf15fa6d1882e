package app.launcher;

public final class VotingResultsObject extends Property2 {
    /**
     * Stateless singleton; equals and hashCode treat every instance as the same value.
     */
    public static final VotingResultsObject instance = new VotingResultsObject();

    public VotingResultsObject() {
        super(0);
    }

    /** The object is a key, not an animated target: it has no value of its own. */
    @Override
    public float getValue(Object object) {
        return 0.0F;
    }

    @Override
    public void setValue(Object object, float value) {
    }

    @Override
    public String toString() {
        return "AnyconsVotingResults";
    }

    @Override
    public int hashCode() {
        // Fixed hash because all instances are equal.
        return -2028812225;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof VotingResultsObject;
    }
}
