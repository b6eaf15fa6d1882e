package app.launcher

/** Where a reminder asks the user what to do: it shows the reminder and answers the choice made. */
interface EventScope {
    suspend fun awaitChoice(kind: ActionDispatcher.ReminderKind): ThemeResult
}

/** Shows the reminder that kind names in scope and suspends until the user has chosen. */
suspend fun awaitReminderChoice(scope: EventScope, kind: () -> ActionDispatcher.ReminderKind): ThemeResult =
    scope.awaitChoice(kind())
