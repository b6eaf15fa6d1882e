package app.launcher

/** One anycon vote as the voting screen keeps it: the voted app's alias and its vote count. */
class AnyconVote(@JvmField val info: AnyconAlias, @JvmField val score: Int) {
    /** The voted app, as the confirmation lists it. */
    override fun toString(): String = info.value
}

/** The alias that names an app's generated icon (an anycon). */
class AnyconAlias(@JvmField val value: String)
