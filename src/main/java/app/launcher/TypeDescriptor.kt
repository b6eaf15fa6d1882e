package app.launcher

/** Says in words what type of value is expected. */
interface TypeDescriptor {
    fun getTypeDescription(): String
}
