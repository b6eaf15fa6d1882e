package app.launcher

import dralalio.launcher.categorization.Categorizer

/** Sorts the installed apps into categories. */
interface AppCategorizer : Categorizer
