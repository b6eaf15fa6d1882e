package app.launcher;

public abstract class InputMergerConstants {
    public static final int DEFAULT_ID;

    static {
        // The tag is registered once, when the class is first loaded.
        DEFAULT_ID = 0;
        Sdk24Helper.registerTag("InputMerger");
    }
}
