package app.launcher;

import android.content.Context;

/** The source that video players read their media from. */
public class DataSourceConfig {
    public final DataSourceRef dataSourceRef;

    public DataSourceConfig(Context context) {
        this.dataSourceRef = new DataSourceRef(context);
    }
}
