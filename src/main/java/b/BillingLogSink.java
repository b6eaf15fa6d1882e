package b;

/** Where a billing logger's events go. */
public interface BillingLogSink {
    void log(BillingLogEvent event);
}
