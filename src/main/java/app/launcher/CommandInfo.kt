package app.launcher

/** A typed secret command: its type and the parameters after its name. */
class CommandInfo(@JvmField val type: SecretCommandType, val params: List<String>) {
    companion object {
        /** Parses "name.param1.param2"; null when the name is no command. */
        fun find(command: String, niagarald: NiagaraldClient): CommandInfo? {
            val parts = command.split('.')
            val type = SecretCommandType.entries.firstOrNull { it.command == parts[0].lowercase() } ?: return null
            return CommandInfo(type, parts.drop(1))
        }
    }
}
