package dralalio.launcher.categorization

import kotlinx.coroutines.CoroutineScope

/** Categorizes the apps in [scope] through [source], the store of categories. */
class AppCategorizerImpl(@JvmField val scope: CoroutineScope, source: Categorizer) :
    AppCategorizer, Categorizer by source
