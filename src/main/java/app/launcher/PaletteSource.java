package app.launcher;

/**
 * The source of the external icon configuration (icon packs' palettes, synced data sets) whose
 * changes the icon theme observer (TaggedHolder) follows; SyncServiceImpl is it.
 */
public interface PaletteSource {
}
