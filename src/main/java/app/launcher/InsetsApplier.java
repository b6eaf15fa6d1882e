/*
 * Passes insets to the target. The flags go through InsetsConverter first, and the values are
 * taken from the preset.
 */
package app.launcher;

public final class InsetsApplier extends BaseApplier {
    public InsetsApplier() {
        super();
    }

    public InsetsApplier(Applier applier) {
        super(applier);
    }

    @Override
    public void applyInsets(int flags, InsetsPreset insets) {
        target.setInsets(InsetsConverter.convert(flags), insets.getInsets());
    }
}
