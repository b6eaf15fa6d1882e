package app.launcher;

/** The ids of the icon settings sheet's fixed rows (the row that leads to editing icons one by one). */
public enum ItemType {
    SECTION
}
