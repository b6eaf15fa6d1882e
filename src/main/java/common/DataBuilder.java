package common;

import androidx.work.Data;

/** Collects a worker's output values into WorkManager's Data. */
public final class DataBuilder {
    private final Data.Builder builder = new Data.Builder();

    public DataBuilder(int unused) {
    }

    public DataBuilder put(String key, Object value) {
        builder.put(key, value);
        return this;
    }

    public Data build() {
        return builder.build();
    }
}
