package app.launcher

/** The screens opened over the home screen, the last one on top. */
class Navigator {
    class Entry(val destination: Destination, val action: NavigationAction)

    val entries = ArrayList<Entry>()

    fun navigate(destination: Destination, action: NavigationAction) {
        entries.add(Entry(destination, action))
    }

    fun currentEntry(): Entry? = entries.lastOrNull()
}
