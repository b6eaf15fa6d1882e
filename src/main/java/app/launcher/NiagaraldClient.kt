package app.launcher

import java.util.UUID

/**
 * The client of the companion service's registration. No server is reached from here: a refresh
 * is refused, so there is never a registration.
 */
class NiagaraldClient {
    class Registration(val uuid: UUID)

    private var registration: Registration? = null

    fun currentRegistration(): Registration? = registration

    fun refresh(force: Boolean) {
        registration = null
    }
}
