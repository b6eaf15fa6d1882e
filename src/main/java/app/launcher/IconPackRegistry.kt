package app.launcher

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.UserHandle
import dralalio.launcher.icon.IconShape

/** Turns drawables into the launcher's icon bitmaps, for one icon size, pack and shape. */
interface IconPackRegistry {
    fun createBitmap(icon: Drawable, user: UserHandle?, removeBackground: Boolean, placeholder: IconShape?, wrap: Boolean): Bitmap
}
