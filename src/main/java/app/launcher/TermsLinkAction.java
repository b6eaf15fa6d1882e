package app.launcher;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A link of the new-terms sheet's message: tells onClick (the click's analytics event), then opens
 * the privacy policy (kind 0) or the terms of service (kind 1) of that version of the terms. The
 * terms of service's address is the privacy summary's, as on the settings' service page.
 */
public final class TermsLinkAction implements Function1 {
    public final Context context;
    public final TermsVersion version;
    public final Function0 onClick;
    public final int kind;

    public TermsLinkAction(Context context, TermsVersion version, Function0 onClick, int kind) {
        this.context = context;
        this.version = version;
        this.onClick = onClick;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object view) {
        onClick.invoke();
        LinkOpener.open(context, kind == 0
                ? DialogSheetUtils.privacyPolicyUrl(version.terms.value)
                : DialogSheetUtils.privacySummaryUrl(version.terms.payload));
        return UnitValue.INSTANCE;
    }
}
