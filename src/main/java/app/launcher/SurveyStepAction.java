/*
 * Implements many small Kotlin lambdas in one Function1 class, where the int given to the
 * constructor picks which body invoke runs. Kinds 0 and 1 test an AppGroup, 2 and 3 read rows from
 * a SQLiteStatement, and 4 fills a Koin Module with every component definition. Kinds 5 to 18 are
 * callbacks that kind 4 hands to registerDefinition, each adding one extra secondary type to a
 * BeanDefinition. Kinds 19 to 21 build dialog and survey content, 22 reads a mode, and 23 to 28
 * plus the fallthrough append to a TextBuilder, chaining to further kinds by creating new
 * instances. The only state is the final kind field, so an instance behaves the same on every
 * call.
 */
package app.launcher;

import android.content.Context;
import androidx.dynamicanimation.animation.SpringForce;
import androidx.sqlite.SQLiteStatement;
import b.SyncCoordinator;

import dralalio.launcher.R;
import dralalio.launcher.theming.ThemePreferences;
import dralalio.launcher.usage.survey.SurveyQuestionType;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.reflect.KClass;
import b.ContextKeys;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;

/**
 * Each instance acts as one lambda, chosen by kind, so the type that invoke expects for its
 * argument depends entirely on kind; passing any other type fails with a ClassCastException at the
 * first cast in that branch.
 */
public final class SurveyStepAction implements Function1 {
    /**
     * Selects the branch in invoke; kinds 0 to 28 have their own cases, and any other value, such
     * as the 29 that kind 27 creates, reaches the finish call after the switch.
     */
    public final int kind;

    /**
     * The value is not range checked, so a kind outside 0..28 still builds an instance and only
     * shows up as the fallthrough path when invoked.
     */
    public SurveyStepAction(
        int kind
    ) {
        this.kind = kind;
    }

    /**
     * The result type varies by kind: a Boolean for kinds 0 to 2, an int array for 3, a
     * SurveyQuestion for 20, the holder's mode for 22, and Unit.INSTANCE for every other kind.
     */
    @Override
	public final Object
	invoke(
		Object arg
	) {
		// Every case ends in a return, so no case falls into the next one or into the finish call
		// below the switch.
		switch (kind) {
		    case 0:
		        AppGroup group = (AppGroup) arg;
		        // The comparison result is autoboxed to Boolean to fit the Object return; for
		        // example a group with type 5 gives true and type 4 gives false.
		        return group.type == 5;
		    case 1:
		        // Reuses the group variable declared in case 0, which Java allows because a local
		        // declared in a switch block stays in scope for later cases, as long as it is
		        // assigned before use; the same holds for stream, boundDefinition, collection,
		        // typeKey56, dialogHost, context, mode and nextStep below.
		        group = (AppGroup) arg;
		        return group.state == 1;
		    case 2:
		        // Reads no columns, so only whether a first row exists matters, and the statement
		        // is left positioned on that row for the caller.
		        SQLiteStatement stream = (SQLiteStatement) arg;
		        // Steps to the first row: true when the query gave one.
		        return stream.step();
		    case 3:
		        stream = (SQLiteStatement) arg;
		        // Collects column 0 of every remaining row; a statement with no rows leaves the
		        // list empty, so an empty array is returned.
		        IntList values = new IntList();
		        while (stream.step()) {
		            // The cast keeps only the low 32 bits of the stored long, so a value such as
		            // 4294967297 becomes 1 and 2147483648 becomes -2147483648.
		            int value = (int) stream.getLong(0);
		            values.add(value);
		        }
		        // The list is converted only after the loop ends, when step has returned false and
		        // no rows remain.
		        return CollectionUtils.toIntArray(values);
		    case 4:
		        // Registers every component definition in the container
		        Module container = (Module) arg;
		        // A single binding variable is reused for every entry; each value is handed to the
		        // container before the next assignment replaces it.
		        InstanceFactory binding;
		        // Within this case each int occurs at most once per factory class: SlotKey takes
		        // every value from 0 to 29, ScopeKey 22 to 29, ServiceFactory 0 to 11, ArgHolder
		        // 27 to 29 and ProviderFactory 0 and 1.
		        SlotKey slotKey = new SlotKey(16);
		        KClass typeKey = ClassRef.keyOf(UpdateTipManager.class);
		        // Across all entries here only the type key and the factory object change; the
		        // null second argument and the final 1 are the same every time.
		        BeanDefinition definition = Binding2.of(typeKey, null, slotKey, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        // A null callback means the definition is registered with only its primary type
		        // and no extra secondary types.
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey2 = new SlotKey(27);
		        KClass typeKey2 = ClassRef.keyOf(OnboardingScreenContext.class);
		        definition = Binding2.of(typeKey2, null, slotKey2, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 11 is passed as the traversal callback. It adds an extra TypeKey to the
		        // definition's secondary types, so this binding is also found under that
		        // type.
		        SurveyStepAction bindAction = new SurveyStepAction(11);
		        // All eight ScopeKey entries in this case are registered with a callback instance,
		        // while among the SlotKey entries only values 0 to 5 carry one.
		        ScopeKey scopeKey = new ScopeKey(27);
		        KClass typeKey3 = ClassRef.keyOf(ErrorHandler.class);
		        definition = Binding2.of(typeKey3, null, scopeKey, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction);
		        // Kind 6 adds SurveyFlowAg to the secondary types of the SurveyFlowA definition
		        // built just below.
		        SurveyStepAction bindAction2 = new SurveyStepAction(6);
		        ScopeKey scopeKey2 = new ScopeKey(28);
		        KClass typeKey4 = ClassRef.keyOf(SurveyFlowA.class);
		        definition = Binding2.of(typeKey4, null, scopeKey2, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction2);
		        // None of the twelve ServiceFactory entries gets a callback; values 5 to 11 are
		        // registered here and values 0 to 4 at the end of this case.
		        ServiceFactory factory = new ServiceFactory(5);
		        KClass typeKey5 = ClassRef.keyOf(ChangelogChecker.class);
		        definition = Binding2.of(typeKey5, null, factory, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory2 = new ServiceFactory(6);
		        KClass typeKey6 = ClassRef.keyOf(ThemeSynchronizer.class);
		        definition = Binding2.of(typeKey6, null, factory2, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory3 = new ServiceFactory(7);
		        KClass typeKey7 = ClassRef.keyOf(SyncCoordinator.class);
		        definition = Binding2.of(typeKey7, null, factory3, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory4 = new ServiceFactory(8);
		        KClass typeKey8 = ClassRef.keyOf(ThemeCache.class);
		        definition = Binding2.of(typeKey8, null, factory4, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory5 = new ServiceFactory(9);
		        KClass typeKey9 = ClassRef.keyOf(LayoutPreferences.class);
		        definition = Binding2.of(typeKey9, null, factory5, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory6 = new ServiceFactory(10);
		        KClass typeKey10 = ClassRef.keyOf(TileHost.class);
		        definition = Binding2.of(typeKey10, null, factory6, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory7 = new ServiceFactory(11);
		        KClass typeKey11 = ClassRef.keyOf(WorkspaceCoordinator.class);
		        definition = Binding2.of(typeKey11, null, factory7, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey3 = new SlotKey(6);
		        KClass typeKey12 = ClassRef.keyOf(SurveyFlowF.class);
		        definition = Binding2.of(typeKey12, null, slotKey3, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // SurveyFlowG is registered only if AppFlags.enabled is true at the moment this
		        // branch runs; when it is false this module adds no definition for that type and
		        // SlotKey(7) is never created.
		        if (AppFlags.enabled) {
		            SlotKey slotKey4 = new SlotKey(7);
		            KClass typeKey13 = ClassRef.keyOf(SurveyFlowG.class);
		            definition = Binding2.of(typeKey13, null, slotKey4, 1);
		            binding = ActionDispatcher.createBinding(definition, container);
		            ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        }
		        SlotKey slotKey5 = new SlotKey(8);
		        KClass typeKey14 = ClassRef.keyOf(AppInfo.class);
		        definition = Binding2.of(typeKey14, null, slotKey5, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 7 adds SurveyFlowAh to the SurveyFlowH definition.
		        SurveyStepAction bindAction3 = new SurveyStepAction(7);
		        ScopeKey scopeKey3 = new ScopeKey(29);
		        KClass typeKey15 = ClassRef.keyOf(SurveyFlowH.class);
		        definition = Binding2.of(typeKey15, null, scopeKey3, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction3);
		        SlotKey slotKey6 = new SlotKey(9);
		        KClass typeKey16 = ClassRef.keyOf(DialogFlowA.class);
		        definition = Binding2.of(typeKey16, null, slotKey6, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 8 adds SurveyFlowAi to the PreferencesMarker definition, which uses
		        // SlotKey(0), the first of the six SlotKey entries with a callback.
		        SurveyStepAction bindAction4 = new SurveyStepAction(8);
		        SlotKey slotKey7 = new SlotKey(0);
		        KClass typeKey17 = ClassRef.keyOf(PreferencesMarker.class);
		        definition = Binding2.of(typeKey17, null, slotKey7, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction4);
		        SlotKey slotKey8 = new SlotKey(10);
		        KClass typeKey18 = ClassRef.keyOf(UsageBreakerSurvey.class);
		        definition = Binding2.of(typeKey18, null, slotKey8, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // The ArgHolder value is the only thing that differs between this entry and the
		        // other two ArgHolder entries, apart from the type key.
		        ArgHolder argHolder = new ArgHolder(27);
		        KClass typeKey19 = ClassRef.keyOf(SettingsListener.class);
		        definition = Binding2.of(typeKey19, null, argHolder, 1);
		        // Unlike most entries, this one is not passed through ActionDispatcher.createBinding or
		        // registerDefinition. It is wrapped directly in a SingleInstanceFactory and handed to
		        // container.indexPrimaryType, and it gets no callback.
		        binding = new SingleInstanceFactory(definition);
		        // Registered directly, unlike the bind and traverse path used by most
		        // entries.
		        container.indexPrimaryType(binding);
		        // Back to the usual createBinding and registerDefinition steps, with no callback.
		        SlotKey slotKey9 = new SlotKey(11);
		        KClass typeKey20 = ClassRef.keyOf(SurveyFlowI.class);
		        definition = Binding2.of(typeKey20, null, slotKey9, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 9 adds SurveyFlowAj to the SurveyFlowJ definition.
		        SurveyStepAction bindAction5 = new SurveyStepAction(9);
		        SlotKey slotKey10 = new SlotKey(1);
		        KClass typeKey21 = ClassRef.keyOf(SurveyFlowJ.class);
		        definition = Binding2.of(typeKey21, null, slotKey10, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction5);
		        // Handled the same way as the SettingsListener entry: direct Binding plus
		        // container.indexPrimaryType.
		        ArgHolder argHolder2 = new ArgHolder(28);
		        // ChangelogChecker was also used as the key of the ServiceFactory(5) entry earlier
		        // in this case; this entry is keyed by the same class but built with ArgHolder(28)
		        // and indexed directly.
		        KClass typeKey22 = ClassRef.keyOf(ChangelogChecker.class);
		        definition = Binding2.of(typeKey22, null, argHolder2, 1);
		        binding = new SingleInstanceFactory(definition);
		        container.indexPrimaryType(binding);
		        SlotKey slotKey11 = new SlotKey(12);
		        KClass typeKey23 = ClassRef.keyOf(SurveyFlowK.class);
		        definition = Binding2.of(typeKey23, null, slotKey11, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey12 = new SlotKey(13);
		        KClass typeKey24 = ClassRef.keyOf(WidgetStyle.class);
		        definition = Binding2.of(typeKey24, null, slotKey12, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey13 = new SlotKey(14);
		        KClass typeKey25 = ClassRef.keyOf(SurveyFlowL.class);
		        definition = Binding2.of(typeKey25, null, slotKey13, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey14 = new SlotKey(15);
		        KClass typeKey26 = ClassRef.keyOf(SurveyFlowM.class);
		        definition = Binding2.of(typeKey26, null, slotKey14, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 10 adds SurveyFlowAk to the ItemsLoader definition.
		        SurveyStepAction bindAction6 = new SurveyStepAction(10);
		        SlotKey slotKey15 = new SlotKey(2);
		        KClass typeKey27 = ClassRef.keyOf(ItemsLoader.class);
		        definition = Binding2.of(typeKey27, null, slotKey15, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction6);
		        // Handled with the same direct SingleInstanceFactory and container.indexPrimaryType steps as the other
		        // ArgHolder entries.
		        ArgHolder argHolder3 = new ArgHolder(29);
		        KClass typeKey28 = ClassRef.keyOf(IconPage.class);
		        definition = Binding2.of(typeKey28, null, argHolder3, 1);
		        binding = new SingleInstanceFactory(definition);
		        container.indexPrimaryType(binding);
		        // ProviderFactory entries are also registered through container.indexPrimaryType instead
		        // of ActionDispatcher.createBinding.
		        ProviderFactory providerFactory = new ProviderFactory(0);
		        // Keyed by SpringForce from the androidx dynamic animation library rather than by
		        // an app class, with ProviderFactory(0) as its factory.
		        KClass typeKey29 = ClassRef.keyOf(SpringForce.class);
		        definition = Binding2.of(typeKey29, null, providerFactory, 1);
		        binding = new SingleInstanceFactory(definition);
		        container.indexPrimaryType(binding);
		        // Resumes the createBinding path after the three direct entries above.
		        SlotKey slotKey16 = new SlotKey(17);
		        KClass typeKey30 = ClassRef.keyOf(SurveyFlowO.class);
		        definition = Binding2.of(typeKey30, null, slotKey16, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey17 = new SlotKey(18);
		        KClass typeKey31 = ClassRef.keyOf(PageSource.class);
		        definition = Binding2.of(typeKey31, null, slotKey17, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey18 = new SlotKey(19);
		        KClass typeKey32 = ClassRef.keyOf(HostState.class);
		        definition = Binding2.of(typeKey32, null, slotKey18, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 12 adds EmptyMarker4 to the SurveyFlowP definition.
		        SurveyStepAction bindAction7 = new SurveyStepAction(12);
		        SlotKey slotKey19 = new SlotKey(3);
		        KClass typeKey33 = ClassRef.keyOf(SurveyFlowP.class);
		        definition = Binding2.of(typeKey33, null, slotKey19, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction7);
		        // A second ProviderFactory entry, registered through container.indexPrimaryType like the
		        // first.
		        ProviderFactory providerFactory2 = new ProviderFactory(1);
		        // Keyed by the plain String type rather than by an app class, with
		        // ProviderFactory(1) as its factory.
		        KClass typeKey34 = ClassRef.keyOf(String.class);
		        definition = Binding2.of(typeKey34, null, providerFactory2, 1);
		        binding = new SingleInstanceFactory(definition);
		        container.indexPrimaryType(binding);
		        // Kind 13 adds SurveyFlowAl to the SurveyFlowR definition.
		        SurveyStepAction bindAction8 = new SurveyStepAction(13);
		        SlotKey slotKey20 = new SlotKey(4);
		        KClass typeKey35 = ClassRef.keyOf(SurveyFlowR.class);
		        definition = Binding2.of(typeKey35, null, slotKey20, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction8);
		        // Kind 14 adds SurveyFlowAm to the SurveyFlowS definition.
		        SurveyStepAction bindAction9 = new SurveyStepAction(14);
		        SlotKey slotKey21 = new SlotKey(5);
		        KClass typeKey36 = ClassRef.keyOf(SurveyFlowS.class);
		        definition = Binding2.of(typeKey36, null, slotKey21, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction9);
		        SlotKey slotKey22 = new SlotKey(20);
		        KClass typeKey37 = ClassRef.keyOf(SurveyFlowT.class);
		        definition = Binding2.of(typeKey37, null, slotKey22, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey23 = new SlotKey(21);
		        KClass typeKey38 = ClassRef.keyOf(WidgetFlowA.class);
		        definition = Binding2.of(typeKey38, null, slotKey23, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 15 adds AppDrawer to the LauncherComponent definition, so that definition
		        // is registered under both types.
		        SurveyStepAction bindAction10 = new SurveyStepAction(15);
		        ScopeKey scopeKey4 = new ScopeKey(22);
		        KClass typeKey39 = ClassRef.keyOf(LauncherComponent.class);
		        definition = Binding2.of(typeKey39, null, scopeKey4, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction10);
		        SlotKey slotKey24 = new SlotKey(22);
		        KClass typeKey40 = ClassRef.keyOf(SurveyFlowU.class);
		        definition = Binding2.of(typeKey40, null, slotKey24, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 16 adds SurveyFlowPart to the SurveyFlowV definition.
		        SurveyStepAction bindAction11 = new SurveyStepAction(16);
		        ScopeKey scopeKey5 = new ScopeKey(23);
		        KClass typeKey41 = ClassRef.keyOf(SurveyFlowV.class);
		        definition = Binding2.of(typeKey41, null, scopeKey5, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction11);
		        // Kind 17 adds SurveyFlowAn to the CoroutineOwner definition.
		        SurveyStepAction bindAction12 = new SurveyStepAction(17);
		        ScopeKey scopeKey6 = new ScopeKey(24);
		        KClass typeKey42 = ClassRef.keyOf(CoroutineOwner.class);
		        definition = Binding2.of(typeKey42, null, scopeKey6, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction12);
		        // Kind 18 adds SurveyFlowAo to the SurveyFlowW definition.
		        SurveyStepAction bindAction13 = new SurveyStepAction(18);
		        ScopeKey scopeKey7 = new ScopeKey(25);
		        KClass typeKey43 = ClassRef.keyOf(SurveyFlowW.class);
		        definition = Binding2.of(typeKey43, null, scopeKey7, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction13);
		        SlotKey slotKey25 = new SlotKey(23);
		        KClass typeKey44 = ClassRef.keyOf(SurveyFlowX.class);
		        definition = Binding2.of(typeKey44, null, slotKey25, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey26 = new SlotKey(24);
		        KClass typeKey45 = ClassRef.keyOf(SleepSurveyChecker.class);
		        definition = Binding2.of(typeKey45, null, slotKey26, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey27 = new SlotKey(25);
		        KClass typeKey46 = ClassRef.keyOf(DiscoveryChannelSurvey.class);
		        definition = Binding2.of(typeKey46, null, slotKey27, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey28 = new SlotKey(26);
		        KClass typeKey47 = ClassRef.keyOf(SurveyFlowY.class);
		        definition = Binding2.of(typeKey47, null, slotKey28, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Kind 5, the last callback created here, adds SurveyFlowAf to the SurveyFlowZ
		        // definition; each of kinds 5 to 18 is used exactly once in this case.
		        SurveyStepAction bindAction14 = new SurveyStepAction(5);
		        ScopeKey scopeKey8 = new ScopeKey(26);
		        KClass typeKey48 = ClassRef.keyOf(SurveyFlowZ.class);
		        definition = Binding2.of(typeKey48, null, scopeKey8, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), bindAction14);
		        SlotKey slotKey29 = new SlotKey(28);
		        KClass typeKey49 = ClassRef.keyOf(SurveyFlowAa.class);
		        definition = Binding2.of(typeKey49, null, slotKey29, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        SlotKey slotKey30 = new SlotKey(29);
		        KClass typeKey50 = ClassRef.keyOf(SurveyFlowAb.class);
		        definition = Binding2.of(typeKey50, null, slotKey30, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // ServiceFactory values 0 to 4 are registered last, each with a null callback like
		        // the earlier ServiceFactory entries.
		        ServiceFactory factory8 = new ServiceFactory(0);
		        KClass typeKey51 = ClassRef.keyOf(TermsMigrator.class);
		        definition = Binding2.of(typeKey51, null, factory8, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory9 = new ServiceFactory(1);
		        KClass typeKey52 = ClassRef.keyOf(IconShapeLoader.class);
		        definition = Binding2.of(typeKey52, null, factory9, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory10 = new ServiceFactory(2);
		        KClass typeKey53 = ClassRef.keyOf(ThemePreferences.class);
		        definition = Binding2.of(typeKey53, null, factory10, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory11 = new ServiceFactory(3);
		        KClass typeKey54 = ClassRef.keyOf(ThemeSharer.class);
		        definition = Binding2.of(typeKey54, null, factory11, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        ServiceFactory factory12 = new ServiceFactory(4);
		        KClass typeKey55 = ClassRef.keyOf(ChangelogProvider.class);
		        definition = Binding2.of(typeKey55, null, factory12, 1);
		        binding = ActionDispatcher.createBinding(definition, container);
		        ContextKeys.registerDefinition(new KoinDefinition(container, binding), null);
		        // Returns Unit.INSTANCE because a Function1 must return an Object even when the
		        // lambda only has effects on the module.
		        return Unit.INSTANCE;
		    case 5:
		        // Adds an extra type under which the definition is bound
		        BeanDefinition boundDefinition = (BeanDefinition) arg;
		        // The cast to Collection lets the current secondary types be passed to
		        // CollectionUtils.plus; the result is written back with setSecondaryTypes, so the
		        // new key is combined with whatever types the definition already held instead of
		        // replacing them.
		        Collection collection = (Collection) boundDefinition.getSecondaryTypes();
		        // The single type this kind adds; only the definition that kind 4 pairs with this
		        // callback receives it.
		        KClass typeKey56 = ClassRef.keyOf(SurveyFlowAf.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    // Kinds 6 to 18 repeat the kind 5 steps exactly and differ only in the class passed to
		    // ClassRef.keyOf.
		    case 6:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAg.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 7:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAh.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 8:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAi.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 9:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAj.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 10:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAk.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 11:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        // Kind 11 is the callback for the ErrorHandler definition, so CallState is the
		        // extra type added there.
		        typeKey56 = ClassRef.keyOf(CallState.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 12:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(EmptyMarker4.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 13:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAl.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 14:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAm.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 15:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        // Unlike most other callbacks this one adds a type without the SurveyFlow prefix,
		        // AppDrawer, to the LauncherComponent definition.
		        typeKey56 = ClassRef.keyOf(AppDrawer.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 16:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowPart.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 17:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAn.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 18:
		        boundDefinition = (BeanDefinition) arg;
		        collection = (Collection) boundDefinition.getSecondaryTypes();
		        typeKey56 = ClassRef.keyOf(SurveyFlowAo.class);
		        boundDefinition.setSecondaryTypes(CollectionUtils.plus(collection, typeKey56));
		        return Unit.INSTANCE;
		    case 19:
		        // Builds the usage breaker dialog in order: message text, icon, a primary button
		        // whose label comes from LauncherHelpers.setLabelText, then a plain button with
		        // the no thanks text.
		        DialogScope dialogHost = (DialogScope) arg;
		        // The context is taken from the dialog host itself, so every string and resource
		        // lookup in this branch uses the host's context.
		        Context context = dialogHost.context;
		        // The message is set before any icon or button is added to the same dialogHost.
		        dialogHost.setMessage(context.getText(R.string.usage_breaker));
		        DialogSheetUtils.addIcon(dialogHost, R.drawable.ic_ip_act_timer, 6);
		        DialogSheetUtils.addPrimary(dialogHost,
		                LauncherHelpers.setLabelText(context, R.string.wi_survey_usage_breaker_onboarding_message, dialogHost,
		                6, R.string.button_count_me_in), null, false, false, null, 62);
		        // No action is passed for this button, shown by the null second argument.
		        DialogSheetUtils.addButton(dialogHost, context.getText(R.string.button_no_thanks), null, 6);
		        return Unit.INSTANCE;
		    case 20:
		        // Kind 20 turns a Context into the closing survey question for other usage breaker
		        // feedback.
		        context = (Context) arg;
		        CharSequence text;
		        // The text variable is assigned inside the argument list and read by the very next
		        // argument; Java evaluates arguments left to right, so both positions receive the
		        // same CharSequence from one getText call, and the second argument is the empty
		        // string.
		        return new SurveyQuestion(SurveyQuestionType.USAGE_BREAKER_OTHER_FEEDBACK, "", text = context.getText(R.string.survey_thanks_and_other_feedback_title), text, null, null);
		    case 21:
		        // Builds the permission request dialog: icon first, then a message built from a
		        // title and body by LauncherHelpers.setTextPair, then the grant permission primary
		        // button.
		        dialogHost = (DialogScope) arg;
		        DialogSheetUtils.addIcon(dialogHost, R.drawable.ic_ip_act_shield, 2);
		        context = dialogHost.context;
		        DialogSheetUtils.setMessage(dialogHost,
		                LauncherHelpers.setTextPair(context, R.string.dialog_permission_required_title, dialogHost,
		                R.string.usage_stats_permission_text), 6);
		        DialogSheetUtils.addPrimary(dialogHost, context.getText(R.string.button_grant_permission), null, false, false, null, 62);
		        // Runs last, after all content is added, and sets the host's listener to null.
		        dialogHost.setListener(null);
		        return Unit.INSTANCE;
		    case 22:
		        // Kind 22 acts as a getter that returns the holder's mode field unchanged, boxed
		        // if it is a primitive.
		        ModeHolder holder = (ModeHolder) arg;
		        return holder.mode;
		    case 23:
		        // Kinds 23 to 28 build text on a TextBuilder, and each may pass a new instance of
		        // another kind as the nested step; for example kind 23 appends a separator, a
		        // colon and a step, then nests kind 28, which appends another colon and calls
		        // finish.
		        TextBuilder mode = (TextBuilder) arg;
		        mode.appendSeparator();
		        TextOps.appendChar(mode, ':');
		        mode.appendStep();
		        // A fresh instance is made for each call; instances hold only kind, so creating a
		        // new one has no shared effect.
		        SurveyStepAction nextStep = new SurveyStepAction(28);
		        TextOps.appendStep(mode, nextStep);
		        return Unit.INSTANCE;
		    case 24:
		        mode = (TextBuilder) arg;
		        // Appends the lowercase letter only; nothing else is added and finish is not
		        // called.
		        mode.append("z");
		        return Unit.INSTANCE;
		    case 25:
		        // Kind 25 starts the chain 25, 26, 27, 29: it appends the uppercase letter with
		        // kind 26 as its nested step.
		        mode = (TextBuilder) arg;
		        nextStep = new SurveyStepAction(26);
		        TextOps.appendWithStep(mode, "Z", nextStep);
		        return Unit.INSTANCE;
		    case 26:
		        mode = (TextBuilder) arg;
		        // Kind 26 appends a separator and nests kind 27.
		        mode.appendSeparator();
		        nextStep = new SurveyStepAction(27);
		        TextOps.appendStep(mode, nextStep);
		        return Unit.INSTANCE;
		    case 27:
		        mode = (TextBuilder) arg;
		        // Kind 27 nests kind 29, which has no case of its own, so that step reaches the
		        // finish call after the switch.
		        mode.appendStep();
		        nextStep = new SurveyStepAction(29);
		        TextOps.appendStep(mode, nextStep);
		        return Unit.INSTANCE;
		    case 28:
		        mode = (TextBuilder) arg;
		        // Kind 28 ends the kind 23 chain with a colon and finish.
		        TextOps.appendChar(mode, ':');
		        mode.finish();
		        return Unit.INSTANCE;
		}
		((TextBuilder) arg).finish();
		// Like the effect-only cases, the fallthrough returns Unit.INSTANCE to meet the Function1
		// return type.
		return Unit.INSTANCE;
	}
}
