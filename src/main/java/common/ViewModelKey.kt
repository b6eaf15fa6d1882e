package common

/** Tells apart the view models that one screen creates. */
data class ViewModelKey(val index: Int)
