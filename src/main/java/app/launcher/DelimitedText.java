package app.launcher;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Text whose parts are marked with ETB (0x17, end of transmission block) control characters;
 * plainText is the text without them (TaskDispatcher2 body 10), made on first use.
 */
public final class DelimitedText {
    public final String text;
    public final Lazy plainText = LazyKt.lazy(new TaskDispatcher2(10, this));

    public DelimitedText(String text) {
        this.text = text;
    }
}
