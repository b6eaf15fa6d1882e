package app.launcher

/** The builder that sheet content fills is the dialog scope. */
typealias SheetBuilder = DialogScope
