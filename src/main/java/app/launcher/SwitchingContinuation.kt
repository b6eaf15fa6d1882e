@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.launcher

import android.os.Bundle
import dralalio.launcher.ataglance.BasicStyle.Serialized
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.internal.Ref

/**
 * Collector that handles each emitted value in one of several ways, picked by [selector].
 * [target] is the object the chosen branch works on.
 */
class SwitchingContinuation(
    @JvmField val selector: Int,
    @JvmField val target: Any?
) : FlowCollector<Any?> {

    override suspend fun emit(result: Any?) {
        suspendCoroutineUninterceptedOrReturn<Any?> { cont ->
        when (selector) {

            // Falls back to the default style when none, or an empty serialized one, is stored.
            0 -> {
                result as FontRef?
                target as AtAGlanceStyleController
                val existing: AtAGlanceTextStyle? = target.loadPersistedStyle()
                // A serialized style without items counts as no style, so the stored preference is
                // cleared before the default is built and applied.
                if (existing == null || existing is Serialized && existing.itemsRef == null) {
                    target.persistedStyleUuid.set(null)
                    val default = target.buildDefaultStyle()
                    target.applyStyle(default)
                }
            }

            // Stores the new label and asks the owner for an update.
            1 -> {
                result as ExternalNode?
                target as ShortcutHolder
                target.labelCache = result
                target.selector.requestUpdate()
            }

            // Resolves the font unless the default theme is active.
            2 -> {
                result as Unit?
                target as ClockDataStore
                if (target.themeSource.getValue() !is DefaultTheme) {
                    val outcome = target.resolveFont(true, cont)
                    // When resolveFont suspends, the suspended marker has to go back to the caller
                    // at once; falling through to return Unit would resume the collector before
                    // the font is resolved.
                    if (outcome === COROUTINE_SUSPENDED) {
                        return@suspendCoroutineUninterceptedOrReturn outcome
                    }
                }
            }

            // Passes the event name and its bundle on, unless sending is suppressed.
            3 -> {
                val preference = result as BooleanPreference
                val handler = (target as GuideEnforcerHolder).handler
                val name = preference.name
                val bundle: Bundle? = preference.extras
                val q = handler as ActionHandlerHolder
                if (!((q.label as HandlerState).quota as QuotaState).suppressed) {
                    val flowRef = q.extras.label.label
                    flowRef.enqueue(ActionEvent(flowRef, null, name, bundle, false))
                }
            }

            // Collects the value into the target collection.
            4 -> (target as MutableCollection<Any?>).add(result)

            // Forwards the value into the producer's channel; null travels as a marker.
            5 -> {
                val scope = target as ListenerViewRef
                // A channel cannot carry a raw null here, so null is swapped for NullSymbol.NULL
                // and must be unwrapped on the receiving side.
                val sent = (scope as ChannelHolder).channel.send(cont, result ?: NullSymbol.NULL)
                // Same rule as for the font branch: a suspended send returns the marker so the
                // emitter waits until the channel takes the value.
                if (sent === COROUTINE_SUSPENDED) {
                    return@suspendCoroutineUninterceptedOrReturn sent
                }
            }

            // Keeps the first value and stops collecting.
            6 -> {
                (target as Ref.ObjectRef<Any?>).element = result
                // Throwing AbortFlowException with this collector as owner is what ends collection
                // after the first value; the flow recognises its own abort and treats it as a
                // normal stop, so the stored value stays as the result.
                throw AbortFlowException(this)
            }

            // Tracks whether the list holds any non-null item and tells the listeners of a change.
            7 -> {
                result as ListHolder
                target as AppSettings2
                val hasTruthy = (result.items as Collection<*>).any { it != null }
                val current = target.hasContent
                // Only a change in the non-null state goes on; repeated lists with the same answer
                // leave the flag and the listeners alone.
                if (!Intrinsics.areEqual(current, hasTruthy)) {
                    target.hasContent = hasTruthy
                    val listeners = target.adapter.items
                    if (!listeners.isEmpty()) {
                        val lastIndex = listeners.size - 1
                        // Walked from last to first, so a listener that removes itself skips no other.
                        for (i in lastIndex downTo 0) {
                            (listeners[i] as (Boolean) -> Unit).invoke(hasTruthy)
                        }
                    }
                }
            }

            // Navigates back when the current entry is the shortcut action with id 1.
            8 -> {
                result as Boolean
                target as AtAGlanceStyleController2
                // Only the first entry is checked, and an empty list gives null, which never
                // matches.
                val first = ListUtils.firstOrNull(target.host.read()) as AppInfo?
                if (first is ShortcutAction2 && first.actionId == 1) {
                    target.navigateBack()
                }
            }

            // Lets the parent intercept touches again only after the matching event.
            9 -> {
                result as FontHolder
                target as HostCallback
                // Ordinal 7 blocks parent interception and ordinal 8 releases it; every other
                // value leaves the current setting unchanged.
                when (result.ordinal) {
                    7 -> target.parentView.requestDisallowInterceptTouchEvent(true)
                    8 -> target.parentView.requestDisallowInterceptTouchEvent(false)
                }
            }

            // Stores the new list and refreshes the layout.
            10 -> {
                result as List<*>?
                target as ItemListPresenter
                target.items = result
                target.adjustToolbarForInsets()
            }

            // Keeps the latest snapshot.
            11 -> {
                result as ElementsSnapshot?
                (target as LayoutSyncer).latest.set(result)
            }

            // Pushes the new text to the key action, the store and every observer.
            else -> {
                val value = result as FontRef
                val presenter = (target as GuideTextController).presenter
                if (presenter != null) {
                    // The same slot is passed to the key action and to every observer, so all of
                    // them see the same text.
                    val slot = FontRef.toGuideText(value, 1)
                    val keyAction = presenter.keyAction
                    // No key action means this call is skipped, but the store and the observers
                    // are still updated.
                    keyAction?.onTextChanged(slot, presenter.state.snapshot())

                    val registry = presenter.registry
                    (registry.store as GuideTextStore).put(value.text)
                    val refs = registry.observers as ArrayList<*>
                    for (i in refs.indices) {
                        val wrapper = refs[i] as ObserverEntry
                        CollectionUtils.updateSlot(wrapper.slots, slot)
                    }
                }
            }
        }
        // Every branch that does not suspend or throw ends here, telling the emitter the value was
        // handled.
        Unit
        }
    }
}
