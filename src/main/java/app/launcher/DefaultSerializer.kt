package app.launcher

/** A format with no fields: it reads and writes nothing. */
class DefaultSerializer : FormatStructure {
    override fun getFields() = FieldGroup(emptyList<Any>(), emptyList<Any>())

    override fun getSchema() = FormatSchema()
}
