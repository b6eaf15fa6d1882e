package app.launcher;

import android.view.WindowInsets;

/** Turns the app's inset type bits into the platform's inset type mask. */
public final class InsetsConverter {
    private InsetsConverter() {
    }

    public static int convert(int flags) {
        int mask = 0;
        for (int bit = 1; bit <= 256; bit <<= 1) {
            if ((flags & bit) == 0) {
                continue;
            }
            switch (bit) {
                case 1: mask |= WindowInsets.Type.statusBars(); break;
                case 2: mask |= WindowInsets.Type.navigationBars(); break;
                case 4: mask |= WindowInsets.Type.captionBar(); break;
                case 8: mask |= WindowInsets.Type.ime(); break;
                case 16: mask |= WindowInsets.Type.systemGestures(); break;
                case 32: mask |= WindowInsets.Type.mandatorySystemGestures(); break;
                case 64: mask |= WindowInsets.Type.tappableElement(); break;
                case 128: mask |= WindowInsets.Type.displayCutout(); break;
                default: break;
            }
        }
        return mask;
    }
}
