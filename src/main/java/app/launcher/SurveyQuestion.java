package app.launcher;

import dralalio.launcher.usage.survey.SurveyQuestionType;

/**
 * Shared text fields of a survey question; the type decides how the question is shown and
 * answered.
 */
public class SurveyQuestion {
    public final SurveyQuestionType type;
    public final String title;
    public final CharSequence description;
    public final CharSequence positiveText;
    public final CharSequence negativeText;
    /**
     * Description, button labels and footer are CharSequence, so they can carry styled text, while
     * the title is a plain String.
     */
    public final CharSequence footer;
    /** What the user answered (a free-text question: the text typed in); stored with the question. */
    public CharSequence answer;

    public SurveyQuestion(SurveyQuestionType type, String title, CharSequence description, CharSequence positiveText, CharSequence negativeText, CharSequence footer) {
        this.type = type;
        this.title = title;
        this.description = description;
        this.positiveText = positiveText;
        this.negativeText = negativeText;
        this.footer = footer;
    }

    /** Names the question in stored answers: its type and title. */
    public String getKey() {
        return type.name() + "/" + title;
    }
}
