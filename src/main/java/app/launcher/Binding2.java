package app.launcher;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

/**
 * A container definition in the root scope with no secondary types yet; kind 1 is a single, 2 a
 * factory and 3 a scoped instance.
 */
public final class Binding2 {
    public static BeanDefinition of(KClass type, Qualifier qualifier, Function2 definition, int kind) {
        return new BeanDefinition(ScopeRegistry.Companion.getRootScopeQualifier(), type, qualifier,
                definition, Kind.values()[kind - 1], CollectionsKt.emptyList());
    }
}
