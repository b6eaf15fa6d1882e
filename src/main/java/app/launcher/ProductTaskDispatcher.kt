package app.launcher

import kotlinx.coroutines.flow.Flow

/** Loads the pro products and publishes each new answer. */
fun interface ProductTaskDispatcher {
    fun getProductFlow(): Flow<ProductSource?>
}
