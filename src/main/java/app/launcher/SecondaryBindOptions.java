package app.launcher;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.koin.core.definition.BeanDefinition;

/**
 * The options of a registry definition; kind picks which. Kind 2 also binds the onboarding manager
 * under the OnboardingEntryPoint interface, kind 15 the error handler under CallState and kind 18 the
 * rate prompt (HomeRepository) under EventTracker, the types their users fetch; the other kinds keep
 * the definition's own type only.
 */
public final class SecondaryBindOptions implements Function1 {
    public final int kind;

    public SecondaryBindOptions(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BeanDefinition binding = (BeanDefinition) obj;
        switch (this.kind) {
            case 2:
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(OnboardingEntryPoint.class)));
                return Unit.INSTANCE;
            case 15:
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(CallState.class)));
                return Unit.INSTANCE;
            case 18:
                // The settings and changelog screens fetch the rate prompt as an EventTracker and
                // cast it back to HomeRepository to set its chance.
                binding.setSecondaryTypes(CollectionUtils.plus((Collection<Object>) binding.getSecondaryTypes(), ClassRef.keyOf(EventTracker.class)));
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
