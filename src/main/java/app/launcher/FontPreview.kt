package app.launcher

import android.graphics.Typeface

/** A sample of a font as the font picker shows it: the text, its style, the face and the size in dp. */
class FontPreview(
    @JvmField val text: String,
    @JvmField val style: TextStyle2,
    @JvmField val typeface: Typeface,
    @JvmField val sizeDp: Int,
)
