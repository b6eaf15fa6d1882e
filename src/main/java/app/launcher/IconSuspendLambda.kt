package app.launcher

import android.content.Context

/** Suspend block that passes the provider's descriptor id to the given sink. */
internal fun UiStateProvider.sendDescriptorIdBlock(): suspend (ValueSink) -> Any? =
    { sink -> (sink as StringSink).send(descriptor.id) }

/** Suspend block that loads the UI state for a context. */
internal fun UiStateProvider.getUiStateBlock(): suspend (Context) -> State =
    { context -> getUiState(context) }
