package app.launcher;

import android.content.Context;

import androidx.media3.datasource.DataSource;
import androidx.media3.datasource.DefaultDataSource;

/** Makes the data sources that videos are read from: files, assets and the network. */
public final class DataSourceRef implements DataSource.Factory {
    public final DataSource.Factory upstream;

    public DataSourceRef(Context context) {
        this.upstream = new DefaultDataSource.Factory(context);
    }

    @Override
    public DataSource createDataSource() {
        return upstream.createDataSource();
    }
}
