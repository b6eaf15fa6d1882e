package app.launcher

/** The signed-in account: its e-mail, its state and the token its requests carry. */
class AccountInfo(
    @JvmField val email: String?,
    @JvmField val state: State,
    @JvmField val token: String?,
) {
    /** isPlainText: the account is shown as plain text, without a link to manage it. */
    class State(@JvmField val isPlainText: Boolean)
}
