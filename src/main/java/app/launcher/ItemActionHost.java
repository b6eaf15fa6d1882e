package app.launcher;

/** Where an item's menu actions go (LauncherTaskLambda2 4): the target that carries them out. */
public class ItemActionHost {
    public final Object target;

    public ItemActionHost(Object target) {
        this.target = target;
    }
}
