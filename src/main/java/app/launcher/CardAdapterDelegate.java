package app.launcher;

import androidx.recyclerview.widget.RecyclerView;

import java.time.LocalDateTime;

/**
 * What an at-a-glance tile shows, as its adapter hands it out: the time and date texts, the
 * info state (weather, battery, next event) and the current time. Each value has two names
 * (implementations were written against either); an implementation defines one of each pair and
 * the other forwards to it. The tiles' own names forward to the same values.
 */
public interface CardAdapterDelegate {
    /** Starts resizing the cards when the list's size changes. */
    default void addLayoutListener(RecyclerView recyclerView) {
    }

    /** Stops resizing the cards with the list's size. */
    default void removeLayoutListener(RecyclerView recyclerView) {
    }

    /** Sizes an attached card for its list's current width. */
    default void refreshSize(BaseViewHolder holder) {
    }

    /** The date text; the flag asks for the accessibility form. */
    default String formatDate(boolean forAccessibility) {
        return getSummary(forAccessibility);
    }

    default String getSummary(boolean forAccessibility) {
        return formatDate(forAccessibility);
    }

    default InfoState getState() {
        return getContext();
    }

    default InfoState getContext() {
        return getState();
    }

    /** The time text. */
    default String getTitle() {
        return getAccessibilityLabel();
    }

    default String getAccessibilityLabel() {
        return getTitle();
    }

    /** The date text as the subtitle. */
    default String getSubtitle() {
        return getDescription();
    }

    default String getDescription() {
        return getSubtitle();
    }

    default boolean isSelected() {
        return isLoading();
    }

    default boolean isLoading() {
        return isSelected();
    }

    /** The current time (a fixed one in demo mode). */
    default LocalDateTime getTrialStart() {
        return getLastUpdated();
    }

    default LocalDateTime getLastUpdated() {
        return getTrialStart();
    }

    default LocalDateTime currentTime() {
        return getTrialStart();
    }

    default LocalDateTime getCurrentTime() {
        return getTrialStart();
    }

    default LocalDateTime getNow() {
        return getTrialStart();
    }

    default InfoState getInfoState() {
        return getState();
    }

    default String getText() {
        return getTitle();
    }

    default String getFormattedTime() {
        return getTitle();
    }

    default String getTimeText() {
        return getTitle();
    }

    default String getDate() {
        return getSubtitle();
    }

    /** Whether the date line is shown; it is unless the implementation follows a setting. */
    default boolean getShowDate() {
        return true;
    }

    default boolean isDateVisible() {
        return getShowDate();
    }

    /** Whether there is a calendar event to show. */
    default boolean hasEvent() {
        InfoState state = getInfoState();
        return state != null && state.event != null;
    }

    /** The next event's title (empty without one); the flag asks for the accessibility form. */
    default String getEventTitle(boolean forAccessibility) {
        InfoState state = getInfoState();
        String title = state == null || state.event == null ? null : state.event.title.text;
        return title == null ? "" : title;
    }

    /** Whether times show on a 24-hour clock: as the system's 12/24-hour setting (the locale's while unset). */
    default boolean is24HourFormat() {
        return android.text.format.DateFormat.is24HourFormat((android.content.Context) org.koin.java.KoinJavaComponent.get(android.content.Context.class));
    }
}
