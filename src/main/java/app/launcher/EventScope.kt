package app.launcher

/** Where the reminder's choice dialog is shown. */
interface EventScope
