// Stand-in for google.open, outside code no registry serves: the base of the launcher's Application.
// Its real hook is unknown, so this is a plain Application that does nothing more.
package google;

import android.app.Application;

public class open extends Application {
    public open(int unused) {
    }
}
