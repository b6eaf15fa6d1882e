package app.launcher

import android.content.Context

/** The contacts that search finds. */
class ContactStore(val context: Context)
