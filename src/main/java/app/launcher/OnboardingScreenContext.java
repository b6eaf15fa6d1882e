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
    }
}
