package app.launcher;

/** The id of the icon settings sheet's "Default" row: no icon pack (pack is null). */
public final class DefaultPackHolder {
    public final Object pack;

    public DefaultPackHolder(Object pack) {
        this.pack = pack;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DefaultPackHolder && java.util.Objects.equals(pack, ((DefaultPackHolder) other).pack);
    }

    @Override
    public int hashCode() {
        return pack == null ? 0 : pack.hashCode();
    }
}
