package app.launcher;

/** The open batch view: its view model and the summary entry it shows, if any. */
public final class BatchState {
    public BatchViewModel job;
    public SummaryState summary;

    public BatchState(BatchViewModel job, SummaryState summary) {
        this.job = job;
        this.summary = summary;
    }
}
