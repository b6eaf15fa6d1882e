package app.launcher;

/** The home screen's widget group (type 5): its items are the widget entries of the stack. */
public class ProfileGroup extends AppGroup {
    public ProfileGroup(long uid) {
        super(uid, 5);
    }
}
