package app.launcher

/** The action of a dialog's neutral button that carries an icon. */
interface IconCallback : Callback
