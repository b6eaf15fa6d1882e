package app.launcher;

/** The unit that weather temperatures are shown in; stored by caseIndex. */
public enum TemperatureUnit implements Selectable {
    CELSIUS(0),
    FAHRENHEIT(1);

    public final int caseIndex;

    TemperatureUnit(int caseIndex) {
        this.caseIndex = caseIndex;
    }
}
