package app.launcher

import kotlinx.coroutines.flow.Flow

/** A flow of any values. */
typealias ValueFlow = Flow<Any?>
