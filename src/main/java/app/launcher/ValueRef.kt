package app.launcher

/** A slot that lambdas share and update: the value they hold in common. */
class ValueRef {
    @JvmField
    var value: Any? = null
}
