package app.launcher;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context a tip or settings screen is built in: the screen's own context, the builder that
 * makes its content, and the factory of its cards.
 */
public class OnboardingScreenContext extends ContextWrapper {
    public final Object builder;
    public final Object cardFactory;

    public OnboardingScreenContext(Context base, Object builder, Object cardFactory) {
        super(base);
        this.builder = builder;
        this.cardFactory = cardFactory;
        this.screenFactory = null;
        this.screen = null;
        this.screenContext = null;
    }

    /** A settings screen's host: the node that builds it, its page, and the screen it was opened from. */
    public final SettingsNode screenFactory;
    public final PreferenceScreen screen;
    public final OnboardingScreenContext screenContext;

    public OnboardingScreenContext(SettingsNode screenFactory, PreferenceScreen screen, OnboardingScreenContext screenContext) {
        super(screenContext);
        this.builder = null;
        this.cardFactory = null;
        this.screenFactory = screenFactory;
        this.screen = screen;
        this.screenContext = screenContext;
    }
}
