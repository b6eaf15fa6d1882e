/*
 * A suggestion request for a field whose descriptor type is "quickSearch"; the constructor throws
 * IllegalArgumentException for any other type. A click goes straight to the inherited handler when
 * the field's plain label equals the panel's current query. Otherwise it launches a
 * WallpaperContinuation on the given coroutine scope, which receives this action together with the
 * selection, view and holder.
 */
package app.launcher;

import android.content.Context;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QuickSearchAction extends SuggestionRequest {
    public final SearchPanel panel;
    public final FieldInfo fieldInfo;
    public final SearchHost searchHost;
    public final CoroutineScope dispatcher;

    public QuickSearchAction(SearchPanel panel, FieldInfo fieldInfo, Context context, SearchHost searchHost, CoroutineScope dispatcher) {
        super(context, fieldInfo, 1, 1);
        this.panel = panel;
        this.fieldInfo = fieldInfo;
        this.searchHost = searchHost;
        this.dispatcher = dispatcher;
        if (!Intrinsics.areEqual(fieldInfo.descriptor.type, "quickSearch")) {
            throw new IllegalArgumentException("Failed requirement.");
        }
    }

    // Lets the continuation run the inherited click handling.
    public static final void callSuperOnClick(QuickSearchAction action, SelectionState selection, BaseViewHolder holder, View view) {
        action.superOnClick(selection, holder, view);
    }

    @Override // app.launcher.SuggestionRequest
    public final void onClick(SelectionState selection, BaseViewHolder holder, View view) {
        // Intrinsics.areEqual is null-safe, so a null label and a null query also count as equal
        // and take the direct path.
        if (Intrinsics.areEqual(this.fieldInfo.descriptor.plainLabel, this.panel.query)) {
            super.onClick(selection, holder, view);
            return;
        }
        WallpaperContinuation continuation = new WallpaperContinuation(selection, view, this, holder, null, 21);
        CoroutineBuilders.launch(this.dispatcher, null, 0, continuation, 3);
    }

    private void superOnClick(SelectionState selection, BaseViewHolder holder, View view) {
        super.onClick(selection, holder, view);
    }
}
