package app.launcher;

import android.util.Log;

/**
 * The log channels of a logging runtime, one per level; service and internal messages have their
 * own warning and debug channels, which write at the same level under a marked tag.
 */
public final class LogChannels {
    public final LogChannel errors;
    public final LogChannel warnings;
    public final LogChannel serviceWarnings;
    public final LogChannel internalWarnings;
    public final LogChannel info;
    public final LogChannel debug;
    public final LogChannel serviceDebug;
    public final LogChannel internalDebug;
    public final LogChannel verbose;

    public LogChannels(String tag) {
        errors = new LogChannel(tag, Log.ERROR);
        warnings = new LogChannel(tag, Log.WARN);
        serviceWarnings = new LogChannel(tag + "-Svc", Log.WARN);
        internalWarnings = new LogChannel(tag + "-Int", Log.WARN);
        info = new LogChannel(tag, Log.INFO);
        debug = new LogChannel(tag, Log.DEBUG);
        serviceDebug = new LogChannel(tag + "-Svc", Log.DEBUG);
        internalDebug = new LogChannel(tag + "-Int", Log.DEBUG);
        verbose = new LogChannel(tag, Log.VERBOSE);
    }
}
