package dralalio.launcher.usage.survey;

/** The usage surveys: where the apps the user was already surveyed about are kept. */
public final class SurveyManager {
    public final SurveyStore store;

    public SurveyManager(SurveyStore store) {
        this.store = store;
    }
}
