package app.launcher

/**
 * The home screen's media group: the apps that the media section shows for the connected audio
 * devices. It starts empty, with the id after the seven groups that the home screen stores.
 */
class MediaGroupProvider : GroupProvider {
    override val mediaGroup: AppGroup = AppGroup(7L, 7)
}
