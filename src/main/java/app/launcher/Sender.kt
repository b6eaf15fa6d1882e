package app.launcher

/** Takes serializers to send on. */
interface Sender {
    fun send(serializer: ReferenceSerializer)
}
