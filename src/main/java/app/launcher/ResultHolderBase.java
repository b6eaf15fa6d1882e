package app.launcher;

/** Base of the holders that keep a row's tap result (ResultHolder2). */
public abstract class ResultHolderBase {
}
