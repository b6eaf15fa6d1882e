package dralalio.launcher.backup.widgets;

/**
 * The backup of the home screen's widgets: what it needs to put widgets back (the widget grid's
 * parts: the widget host, the provider lookup, binding, configuring and removing a widget, reading
 * a widget's info and size) and the binder that owns it.
 */
public final class WidgetBackup extends app.launcher.IconGrid {
    public final Object binder;
    /** The store of installed apps, from the container (null when it has not started). */
    public final app.launcher.AppContext appContext = org.koin.core.context.GlobalContext.INSTANCE.getOrNull() == null ? null
            : (app.launcher.AppContext) org.koin.java.KoinJavaComponent.getOrNull(app.launcher.AppContext.class);

    public WidgetBackup(Object host, Object provider, Object bind, Object configure, Object remove,
                        Object getInfo, Object getSize, Object binder) {
        super(host, provider, bind, configure, remove, getInfo, getSize);
        this.binder = binder;
    }
}
