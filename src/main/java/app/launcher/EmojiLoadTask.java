package app.launcher;

import androidx.emoji2.text.EmojiCompat;

/** Loads the emoji font of EmojiCompat, when EmojiCompat is set up (emoji2's delayed load). */
public final class EmojiLoadTask implements Runnable {
    @Override
    public void run() {
        if (EmojiCompat.isConfigured()) {
            EmojiCompat.get().load();
        }
    }
}
