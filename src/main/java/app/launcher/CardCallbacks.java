package app.launcher;

/**
 * What the home list's controller is built from, in the order it takes them: the home state, the
 * selection, the info cards, the widget host state, the render state, the theme manager, then the
 * card actions.
 */
public final class CardCallbacks {
    public final Object first;
    public final SelectionState second;
    public final CollectorHost third;
    public final ProfileSource fourth;
    public final HomeController.RenderState fifth;
    public final dralalio.launcher.theming.WallpaperThemeManager sixth;
    public final Object seventh;
    public final Object eighth;
    public final Object ninth;
    public final Object tenth;
    public final Object eleventh;
    public final Object twelfth;
    public final Object thirteenth;
    public final Object fourteenth;
    public final Object fifteenth;
    public final Object sixteenth;
    public final Object seventeenth;
    public final Object eighteenth;

    public CardCallbacks(Object first, SelectionState second, CollectorHost third, ProfileSource fourth, HomeController.RenderState fifth, dralalio.launcher.theming.WallpaperThemeManager sixth, Object seventh, Object eighth, Object ninth, Object tenth, Object eleventh, Object twelfth, Object thirteenth, Object fourteenth, Object fifteenth, Object sixteenth, Object seventeenth, Object eighteenth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.eighth = eighth;
        this.ninth = ninth;
        this.tenth = tenth;
        this.eleventh = eleventh;
        this.twelfth = twelfth;
        this.thirteenth = thirteenth;
        this.fourteenth = fourteenth;
        this.fifteenth = fifteenth;
        this.sixteenth = sixteenth;
        this.seventeenth = seventeenth;
        this.eighteenth = eighteenth;
    }
}
