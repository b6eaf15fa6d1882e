package app.launcher

/**
 * Forwards each value to [delegate].
 *
 * Mode 0 skips a value equal to the last one stored in [holder];
 * mode 1 stores any failure thrown by [delegate] in [holder] before rethrowing it.
 */
class SuspendDelegate : ValueCollector {
  /**
   * Selects the branch in emit: 0 for distinct filtering, 1 for recording failures; fixed by the
   * chosen constructor.
   */
  @JvmField val mode: Int
  @JvmField val delegate: ValueCollector
  @JvmField val holder: ListenerViewRef

  constructor(delegate: ValueCollector, holder: ListenerViewRef) {
    mode = 1
    this.delegate = delegate
    this.holder = holder
  }

  /**
   * source is only part of this constructor's signature and is never stored or read.
   */
  constructor(source: DistinctSource, holder: ListenerViewRef, delegate: ValueCollector) {
    mode = 0
    this.holder = holder
    this.delegate = delegate
  }

  override suspend fun emit(value: Any?) {
    when (mode) {
      0 -> {
        val prev = holder.value
        val shouldInvoke =
          prev === CollectionFactory.UNSET || prev != value
        if (shouldInvoke) {
          holder.value = value
          delegate.emit(value)
        }
      }
      else -> {
        try {
          delegate.emit(value)
        } catch (e: Throwable) {
          // The failure is stored before rethrowing, so a reader of holder sees it even though the
          // caller also receives it.
          holder.value = e
          throw e
        }
      }
    }
  }
}
