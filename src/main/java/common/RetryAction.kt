package common

/** The list entry shown after a failed load: picking it runs the action, which loads again. */
class RetryAction(@JvmField val action: (Any?) -> Unit)
