package app.launcher;

import dralalio.launcher.categorization.AppCategorizer;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;

/**
 * The options of a registry definition; kind picks which. Kind 15 also binds the app categorizer
 * under the interface that its users fetch; the other kinds keep the definition's own type only.
 */
public final class BindOptions implements Function1 {
    public final int kind;

    public BindOptions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BeanDefinition binding = (BeanDefinition) obj;
        switch (this.kind) {
            case 15:
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(AppCategorizer.class)));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
