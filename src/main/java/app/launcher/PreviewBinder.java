/*
 * Binds one of two animated previews onto a PreviewPage's view, chosen by kind. Kind 0 gives the
 * header a font and launches its fade-in animation. Any other kind fills two sample text lines:
 * one uses the configured typeface and text scale, the other uses the resolved custom font. It
 * then hides the content wrapper and launches an animation over all of these views. Both paths
 * start their coroutine in the page's scope and return UnitValue.INSTANCE.
 */
package app.launcher;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import dralalio.launcher.R;
import dralalio.launcher.text.FontSettings;
import dralalio.launcher.text.TextConfig;

public final class PreviewBinder implements ViewBinder {
    /**
     * Selects the branch in bind: 0 is the header preview and every other value is the hybrid-font
     * preview.
     */
    public final int kind;
    public final TextConfig textConfig;

    public PreviewBinder(TextConfig textConfig, int i) {
        this.kind = i;
        this.textConfig = textConfig;
    }

    @Override
    public final Object bind(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                PreviewPage page = (PreviewPage) obj;
                // Kind 0 searches the whole passed view for the header, while the other branch
                // searches only inside content_wrapper.
                TextView headerView = (TextView) ((View) obj2).findViewById(R.id.header_text_view);
                // The main dispatcher is handed to HeaderAnimation, and the launched coroutine
                // receives it as a constructor argument.
                Object dispatcher = kotlinx.coroutines.Dispatchers.getMain();
                TextConfig textConfig = this.textConfig;
                headerView.setTypeface(FontLoader.loadFont(textConfig.fonts.context, R.font.josefin_sans));
                // Starts fully transparent, so the header shows only once the launched animation
                // raises its alpha.
                headerView.setAlpha(0.0f);
                CoroutineBuilders.launch(page.scope, null, 0,
                        new HeaderAnimation(page, headerView, dispatcher, textConfig, null), 3);
                break;
            }
            default: {
                PreviewPage page = (PreviewPage) obj;
                // Every view in this branch is looked up inside content_wrapper, which is also the
                // view hidden before the animation starts.
                ViewGroup contentWrapper = (ViewGroup) ((View) obj2).findViewById(R.id.content_wrapper);
                TextView headerView = (TextView) contentWrapper.findViewById(R.id.header_text_view);
                ImageView iconView = (ImageView) contentWrapper.findViewById(R.id.icon_image_view);
                AppCompatTextView hybridView =
                        (AppCompatTextView) contentWrapper.findViewById(R.id.content_text_view_hybrid);
                ResourceProvider resourceProvider = page.resourceProvider;
                // Both sample lines join the sender string and a mode string through the middot
                // concatenation resource; only the third resource differs between the two lines.
                hybridView.setText(TextJoiner.join(resourceProvider,
                        R.string.concatenation_middot, R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_enabled_preview, null, null, 24));
                TextConfig textConfig = this.textConfig;
                Typeface typeface = textConfig.fonts.getTypeface();
                // Unchecked cast: the settings held by textConfig must be a FontSettings.
                FontSettings settings = (FontSettings) textConfig.settings;
                float textScale = settings.getTextScale();
                // Passing the typeface's own style keeps the style already built into the loaded
                // font.
                hybridView.setTypeface(typeface, typeface.getStyle());
                // getTextSize is in pixels and unit 0 is pixels, so the size scales in place; for
                // example 40px at scale 1.25 becomes 50px. A scale of exactly 1.0 skips the call.
                if (textScale != 1.0f) {
                    hybridView.setTextSize(0, hybridView.getTextSize() * textScale);
                }
                AppCompatTextView customView =
                        (AppCompatTextView) contentWrapper.findViewById(R.id.content_text_view_custom);
                customView.setText(TextJoiner.join(resourceProvider,
                        R.string.concatenation_middot, R.string.notification_onboarding_button_preview_sender,
                        R.string.font_hybrid_mode_disabled_preview, null, null, 24));
                FontChoice customFont = settings.customFont;
                // The custom line takes both its typeface and its scale from one resolved font,
                // not from the settings' text scale used above.
                ResolvedFont resolvedFont = FontChoice.resolve(customFont, 2);
                Typeface customTypeface = resolvedFont.typeface;
                float customScale = resolvedFont.scale;
                customView.setTypeface(customTypeface, customTypeface.getStyle());
                if (customScale != 1.0f) {
                    customView.setTextSize(0, customView.getTextSize() * customScale);
                }
                // Hides the whole wrapper, both lines and the icon, so HybridPreviewAnimation
                // controls when any of it appears.
                contentWrapper.setAlpha(0.0f);
                CoroutineBuilders.launch(page.scope, null, 0,
                        new HybridPreviewAnimation(textConfig, headerView, page, iconView, contentWrapper,
                                hybridView, customView, null), 3);
                break;
            }
        }
        // Both branches return this shared object, since binding yields no value of its own.
        return UnitValue.INSTANCE;
    }
}
