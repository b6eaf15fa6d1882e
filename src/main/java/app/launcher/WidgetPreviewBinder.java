/*
 * List item of view type 53 that binds one widget's preview card. onBind sets the title and
 * description, then shows either a live host view built from the provider's previewLayout or a
 * static image. In both cases it sizes the preview frame from the provider's scaled minimum
 * height, clamped to dimension bounds. bind forwards clicks to the optional listener, and
 * getIdSource exposes scale.
 */
package app.launcher;

import android.appwidget.AppWidgetProviderInfo;
import android.content.Context;
import android.view.View;

import dralalio.launcher.R;
import kotlin.ranges.RangesKt;

public final class WidgetPreviewBinder extends ViewType {
    public static final Companion Companion = new Companion();

    public static final class Companion {
    }
    public final ItemInfo itemInfo;
    public final PreviewClickListener listener;
    public final SectionContent scale;
    public final NodeChange config;

    public WidgetPreviewBinder(ItemInfo widget, PreviewClickListener listener, SectionContent scale, NodeChange config) {
        // 53 is the view type value passed to ViewType.
        super(53);
        this.itemInfo = widget;
        this.listener = listener;
        this.scale = scale;
        this.config = config;
    }

    @Override
    public final void bind(SelectionState item, BaseViewHolder holder, View view) {
        // With no listener, the call does nothing.
        if (this.listener != null) {
            this.listener.invoke(this);
        }
    }

    @Override
    public final void onBind(BaseViewHolder holder) {
        int finalHeight;
        float calculatedHeight;
        // The holder must be a PreviewViewHolder; any other type ends in IllegalArgumentException.
        PreviewViewHolder previewViewHolder2 = (PreviewViewHolder) (!(holder instanceof PreviewViewHolder) ? null : holder);
        if (previewViewHolder2 == null) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        PreviewViewHolder previewViewHolder3 = previewViewHolder2;
        Context context2 = holder.context;
        previewViewHolder3.titleView.setText(this.itemInfo.title);
        // A null or zero-length description hides the view instead of showing an empty line.
        boolean empty = this.itemInfo.description == null || this.itemInfo.description.length() == 0;
        previewViewHolder3.descriptionView.setVisibility(empty ? View.GONE : View.VISIBLE);
        if (!empty) {
            previewViewHolder3.descriptionView.setText(this.itemInfo.description);
        }
        AppWidgetProviderInfo providerInfo = this.itemInfo.providerInfo;
        // config must be a ScaledNodeChange; its scale converts minHeight, so minHeight 100 at
        // scale 2 gives 200.
        float itemHeight = ((float) providerInfo.minHeight) * ((ScaledNodeChange) this.config).scale;
        // Clears any host view left in the container by an earlier bind of this holder.
        previewViewHolder3.livePreviewContainer.removeAllViews();
        int previewLayout = 0;
        // A live preview is used only when the flag is on and the provider declares a
        // previewLayout other than -1 or 0.
        if (FeatureFlags.livePreviewEnabled && providerInfo.previewLayout != -1 && providerInfo.previewLayout != 0) {
            WidgetHostContext context3 = new WidgetHostContext(previewViewHolder3.context);
            LivePreviewHostView hostView = new LivePreviewHostView(context3);
            // The clone takes the initialLayout override, so the shared providerInfo keeps its own
            // layout.
            AppWidgetProviderInfo widgetInfo = providerInfo.clone();
            AppWidgetProviderInfo appWidgetProviderInfo = widgetInfo;
            appWidgetProviderInfo.initialLayout = providerInfo.previewLayout;
            // 2 is IMPORTANT_FOR_ACCESSIBILITY_NO, which keeps the preview out of accessibility
            // traversal.
            hostView.setImportantForAccessibility(2);
            hostView.setAppWidget(-1, widgetInfo);
            // With null RemoteViews, the host view shows its default content, which comes from the
            // initialLayout set above.
            hostView.updateAppWidget(null);
            hostView.setVisibility(View.VISIBLE);
            hostView.setFocusable(false);
            hostView.setPadding(0, 0, 0, 0);
            // A failure to attach is logged, and the live-preview sizing below is still applied.
            try {
                previewViewHolder3.livePreviewContainer.addView(hostView);
            } catch (Exception e) {
                DimenCompat.logError(e);
            }
            previewLayout = 1;
        }
        boolean useLivePreview = previewLayout != 0;
        if (useLivePreview) {
            // Clamps the scaled height, such as 200, into the live-preview min and max dimensions.
            finalHeight = RangesKt.coerceIn((int) itemHeight, DimenCompat.getDimensionPixels(context2, R.dimen.widget_live_preview_min_height), DimenCompat.getDimensionPixels(context2, R.dimen.widget_live_preview_max_height));
        } else {
            // Width is kept at least 1 so the fallback ratio below never divides by zero.
            float itemWidth = Math.max(((float) providerInfo.minWidth) * ((ScaledNodeChange) this.config).scale, 1.0f);
            float ratio;
            if (FeatureFlags.livePreviewEnabled) {
                int cellWidth = providerInfo.targetCellWidth;
                int cellHeight = WidgetSizeUtils.getTargetCellHeight(providerInfo);
                // The aspect ratio comes from target cells when both counts are nonzero; 2 wide by
                // 4 high gives 2.0.
                ratio = (cellWidth == 0 || cellHeight == 0) ? 0.0f : ((float) cellHeight) / ((float) cellWidth);
            } else {
                ratio = 0.0f;
            }
            if (ratio == 0.0f) {
                // Without a cell ratio, the ratio falls back to scaled height over scaled width.
                calculatedHeight = itemHeight / itemWidth;
            } else {
                calculatedHeight = ratio;
            }
            // Height is itemHeight * 0.66 * max(1, ratio), then clamped. A 200x400 item (ratio
            // 0.5) gives 132, and a 2x4-cell target (ratio 2) gives 264 before clamping.
            finalHeight = RangesKt.coerceIn((int) ((itemHeight * 0.66f) * Math.max(1.0f, calculatedHeight)), DimenCompat.getDimensionPixels(context2, R.dimen.widget_static_preview_min_height), DimenCompat.getDimensionPixels(context2, R.dimen.widget_static_preview_max_height));
        }
        ActivityScopeProvider.setPreviewHeight(previewViewHolder3.previewFrame, finalHeight);
        if (useLivePreview) {
            // Clears any static image from an earlier bind, so it does not show behind the live
            // view.
            previewViewHolder3.staticPreviewView.setImageDrawable(null);
        } else {
            previewViewHolder3.bindStaticPreview(this.itemInfo);
        }
    }

    @Override
    public final SectionContent getIdSource() {
        return this.scale;
    }
}
