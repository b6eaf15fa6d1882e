package app.launcher;

/**
 * The widget grid's parts that the widget binder hands to its widget backup, so that the backup
 * can put widgets back: the widget host, the provider lookup, binding, configuring and removing
 * a widget, and reading a widget's info and size.
 */
public class IconGrid {
    public final Object host;
    public final Object provider;
    public final Object bind;
    public final Object configure;
    public final Object remove;
    public final Object getInfo;
    public final Object getSize;

    public IconGrid(Object host, Object provider, Object bind, Object configure, Object remove, Object getInfo,
                    Object getSize) {
        this.host = host;
        this.provider = provider;
        this.bind = bind;
        this.configure = configure;
        this.remove = remove;
        this.getInfo = getInfo;
        this.getSize = getSize;
    }
}
