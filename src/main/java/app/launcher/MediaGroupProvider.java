package app.launcher;

/**
 * The home screen's media group: the apps that the media section shows for the connected audio
 * devices. It starts empty, with the id after the seven groups that the home screen stores.
 */
public final class MediaGroupProvider implements GroupProvider {
    public final AppGroup mediaGroup = new AppGroup(7L, 7);

    @Override
    public AppGroup getMediaGroup() {
        return mediaGroup;
    }
}
