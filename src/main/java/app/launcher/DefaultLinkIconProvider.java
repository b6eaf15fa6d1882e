package app.launcher;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import java.io.ByteArrayOutputStream;

import dralalio.launcher.R;

/**
 * Gives every link the launcher's default link icon, the one home draws for a link that no app
 * opens: the diagonal link in white on the river colour.
 */
public final class DefaultLinkIconProvider implements LinkIconProvider {
    /** The side of the stored icon, in pixels. */
    private static final int SIZE = 192;

    public final Context context;

    public DefaultLinkIconProvider(Context context) {
        this.context = context;
    }

    /** The icon for a link with this title, drawn as a PNG. */
    public LinkIcon iconFor(String title) {
        int background = context.getColor(R.color.niagara_river_variant);
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(background);
        Drawable link = context.getDrawable(R.drawable.ic_unthemed_link_diagonal).mutate();
        link.setTint(context.getColor(R.color.white));
        int inset = Math.round(SIZE * (1 - 0.7222222f) / 2);
        link.setBounds(inset, inset, SIZE - inset, SIZE - inset);
        link.draw(canvas);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new LinkIcon(out.toByteArray(), background);
    }

    /** The key of that icon: the name of its drawable resource. */
    public String iconKeyFor(String title) {
        return context.getResources().getResourceEntryName(R.drawable.ic_unthemed_link_diagonal);
    }
}
