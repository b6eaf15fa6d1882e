package app.launcher;

/**
 * What a sheet hands to the action of one of its items as the first argument: the sheet's own
 * host (see ArtistHost). Item actions that need nothing of it only take it.
 */
public interface ActionDetails {
}
