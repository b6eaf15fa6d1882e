package app.launcher;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/**
 * The Kotlin class (X::class) of a Java class: the key under which the container binds and finds
 * an instance.
 */
public final class ClassRef {
    public static KClass of(Class type) {
        return Reflection.getOrCreateKotlinClass(type);
    }

    public static KClass keyOf(Class type) {
        return of(type);
    }

    public static KClass resolve(Class type) {
        return of(type);
    }

    public static KClass forClass(Class type) {
        return of(type);
    }

    public static KClass kotlinClassOf(Class type) {
        return of(type);
    }
}
