package b;

/** An item the search can find: the item, what it is matched by, and its id (one result per id). */
public final class Candidate {
    public final Object item;
    public final CandidateConfig config;
    public final String id;

    public Candidate(Object item, CandidateConfig config, String id) {
        this.item = item;
        this.config = config;
        this.id = id;
    }
}
