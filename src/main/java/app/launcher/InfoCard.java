package app.launcher;

import java.time.LocalDateTime;

/**
 * The home screen's info card as its views read it: title, subtitle, date line and state.
 */
public interface InfoCard {
    String formatDate(boolean is24Hours);

    InfoState getState();

    boolean getShowDate();

    String getTitle();

    String getSubtitle();

    boolean isDisplayed();

    LocalDateTime getNow();
}
