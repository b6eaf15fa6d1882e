package app.launcher

import android.content.Context

/** An installed icon pack whose drawables are looked up by name; packResources is the pack's own package context. */
interface InstalledIconPack {
    val packResources: Context
}
