package app.launcher

import android.graphics.Typeface

/** A remote font once loaded. */
typealias LoadedFont = Typeface
