package app.launcher

/** A component's type together with the qualifier annotation it is bound under. */
typealias QualifiedKey<T> = com.google.firebase.components.Qualified<T>
