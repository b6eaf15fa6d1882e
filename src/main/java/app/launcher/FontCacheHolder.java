package app.launcher;

import android.content.Context;

/**
 * A cache entry whose kind says what it holds: 15 wraps an app's data for a sorted item source;
 * config is the last icon config an adapter was loaded with, so equal configs skip a reload.
 */
public final class FontCacheHolder {
    public final int kind;
    public final boolean loaded;
    public Object data;
    public Object config;
    public Object renderer;
    public Object entries;
    public Context context;

    public FontCacheHolder(int kind) {
        this(kind, false);
    }

    public FontCacheHolder(int kind, boolean loaded) {
        this.kind = kind;
        this.loaded = loaded;
    }
}
