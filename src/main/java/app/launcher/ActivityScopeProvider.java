package app.launcher;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import java.io.Closeable;
import java.util.Map;
import java.util.WeakHashMap;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function4;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/**
 * Static helpers: the lifecycle scope of an activity or fragment, nullable serializers, row
 * inflation and closing a stream after a failure.
 */
public abstract class ActivityScopeProvider {
    public static LifecycleCoroutineScope scopeOf(LifecycleOwner owner) {
        return LifecycleOwnerKt.getLifecycleScope(owner);
    }

    public static LifecycleCoroutineScope getScope(LifecycleOwner owner) {
        return scopeOf(owner);
    }

    public static LifecycleCoroutineScope lifecycleScope(LifecycleOwner owner) {
        return scopeOf(owner);
    }

    public static KSerializer nullable(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }

    /** Inflates the layout as a child view of parent, without attaching it. */
    public static View inflate(ViewGroup parent, int layout) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        CloseableKt.closeFinally(closeable, cause);
    }

    /** The view's bounds on screen, the rectangle an activity launched from it opens out of. */
    public static Rect getSourceBounds(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /**
     * Hands the view's window insets to block (view, WindowInsetsHolder, padding, margins) now and
     * whenever they change; padding and margins are the view's own as they were at the first call,
     * so block adds the insets to them. Later calls for the same view (every layout pass) change
     * nothing.
     */
    public static void onNextLayout(View view, Function4 block) {
        if (INSETS_VIEWS.put(view, Boolean.TRUE) != null) {
            return;
        }
        Rect padding = new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
        ViewGroup.LayoutParams params = view.getLayoutParams();
        Rect margins = params instanceof ViewGroup.MarginLayoutParams
                ? new Rect(((ViewGroup.MarginLayoutParams) params).leftMargin, ((ViewGroup.MarginLayoutParams) params).topMargin,
                        ((ViewGroup.MarginLayoutParams) params).rightMargin, ((ViewGroup.MarginLayoutParams) params).bottomMargin)
                : new Rect();
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
            block.invoke(v, new WindowInsetsHolder(insets), padding, margins);
            return insets;
        });
        ViewCompat.requestApplyInsets(view);
    }

    private static final Map<View, Boolean> INSETS_VIEWS = new WeakHashMap<>();

    /** The field's text as a string; an empty field gives "". */
    public static String textOf(android.widget.EditText editText) {
        return String.valueOf(editText.getText());
    }

    /** Sets the height of a preview frame (a widget picker row's preview), if there is one. */
    public static void setPreviewHeight(View frame, int height) {
        if (frame == null) {
            return;
        }
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        if (params == null) {
            frame.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        } else {
            params.height = height;
            frame.setLayoutParams(params);
        }
    }
}
