package app.launcher;

public final class PreviewSizes {
    private PreviewSizes() {
    }

    /** The preview takes the device's full screen size and its largest rounded corner. */
    public static PreviewSize calculate(BaseActivity activity) {
        ScreenInfo info = SystemCompat.getScreenInfo(activity);
        float radius = info.corners != null ? info.corners.largest() : 0f;
        return new PreviewSize(info.width, info.height, radius);
    }
}
