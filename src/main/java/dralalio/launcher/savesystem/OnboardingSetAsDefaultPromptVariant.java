package dralalio.launcher.savesystem;

import app.launcher.SerializedEnum;

/** Which set-as-default prompt onboarding shows; the remote setting names it by its serialized form. */
public enum OnboardingSetAsDefaultPromptVariant implements SerializedEnum {
    DEFAULT("default");

    private final String serialized;

    private OnboardingSetAsDefaultPromptVariant(String serialized) {
        this.serialized = serialized;
    }

    @Override
    public String getSerialized() {
        return this.serialized;
    }
}
