package dralalio.launcher.shortcut

/** The user declined a request to pin a shortcut. */
class UserCanceledShortcutCreationException(@JvmField val reason: Int) :
    Exception("canceled by the user")
