package dralalio.launcher.text;

/** Holds the font type that the text is drawn in. */
public interface FontHolder {
    void setFontType(int type);
}
