package b;

/** Holds the runner whose screens are read. */
public final class RunnerHolder {
    public final Object runner;

    public RunnerHolder(Object runner) {
        this.runner = runner;
    }
}
