package app.launcher;

/**
 * Holds three components together; the constructor does not check them for null.
 */
public final class ComponentBundle {
    public final FirstComponent first;
    public final SecondComponent second;
    public final ThirdComponent third;

    public ComponentBundle(FirstComponent firstComponent, SecondComponent secondComponent, ThirdComponent thirdComponent) {
        this.first = firstComponent;
        this.second = secondComponent;
        this.third = thirdComponent;
    }
}
