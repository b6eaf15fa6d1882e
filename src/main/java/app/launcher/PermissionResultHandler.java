package app.launcher;

/**
 * PermissionCallback 어댑터
 *
 * 권한 결과를 PermissionState 로 변환해 callback 에 전달한다.
 * 결과를 받으면 owner 의 permissionRequests 에서 자신을 제거한다.
 */
public final class PermissionResultHandler implements PermissionCallback {
    public final PermissionRequester owner;
    public final PermissionStateCallback callback;

    public PermissionResultHandler(PermissionRequester owner, PermissionStateCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public final void invoke(BaseActivity activity, String permission, boolean granted) {
        // Removal comes first so the request is gone from owner's list even if the callback throws
        // or starts a new request.
        owner.pending.entries.remove(this);

        // Denied maps to DENIED_ONCE only while rationale is enabled and the system would still
        // show a rationale; otherwise DENIED_FOREVER.
        PermissionState state = granted ? PermissionState.GRANTED
                : PermissionSupport.rationaleEnabled && activity.shouldShowRequestPermissionRationale(permission)
                ? PermissionState.DENIED_ONCE : PermissionState.DENIED_FOREVER;
        callback.onResult(state);
    }
}
