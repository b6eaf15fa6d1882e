package app.launcher;

/**
 * A permission listener written as one function of (activity, permission, granted): the activity's
 * answers reach invoke through onResult.
 */
public interface PermissionCallback extends PermissionListener {
    void invoke(BaseActivity activity, String permission, boolean granted);

    @Override
    default void onResult(BaseActivity activity, String permission, boolean granted) {
        invoke(activity, permission, granted);
    }
}
