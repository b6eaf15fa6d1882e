package app.launcher;

/** A home row that stands for an app. */
public interface AppItemBase {
}
