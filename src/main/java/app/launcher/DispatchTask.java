/*
 * A single Function1 whose behaviour is picked by the integer kind given at construction. invoke
 * casts its one argument to the type that kind expects and does one job: starting dial animations,
 * adding primitives to a PrimitiveComposer, reading one field of an entry or pair, registering
 * definitions into a Koin Module, filling named keys of a Lottie view, building dialog content,
 * narrowing a coroutine context element, or querying the launcher database for custom icon
 * references. Kind 17 creates kinds 18 and 19 and hands them to ContextKeys.registerDefinition as
 * callbacks that extend a definition's secondary types. Most kinds return UnitValue.INSTANCE; the
 * accessor, lookup and query kinds return data.
 */
package app.launcher;

import android.content.Context;
import android.database.Cursor;
import android.view.ViewGroup;

import dralalio.launcher.R;
import dralalio.launcher.categorization.CategoryDownload;
import dralalio.launcher.categorization.CategoryBindingKey;
import dralalio.launcher.categorization.CategoryComponent;

import com.airbnb.lottie.LottieAnimationView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import kotlin.jvm.functions.Function1;
import kotlin.coroutines.CoroutineContext;

import kotlin.reflect.KClass;

import b.ContextKeys;

import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.KoinDefinition;
import org.koin.core.instance.InstanceFactory;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.registry.ScopeRegistry;
import org.koin.dsl.DefinitionBindingKt;
import org.koin.ext.KClassExtKt;
import common.ValuePair;

public final class DispatchTask implements Function1 {
    /**
     * Nothing checks this value: any kind outside 0 to 28 reaches the default branch, which
     * expects an Input and throws ClassCastException for any other argument.
     */
    public final int kind;

    public DispatchTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object state) {
        // Each branch casts state before using it, so the caller must pair each kind with the
        // matching argument type, or the cast fails at run time.
        switch (this.kind) {
            case 0: {
                AnimState animState = (AnimState) state;
                ViewGroup group = animState.host.container;
                // The container may be null here; it is passed to attachTo unchanged.
                animState.viewBinder.attachTo(group == null ? null : group);
                DialLayout dialLayout = animState.dialLayout;
                // The dial's halfWidth / width ratio is passed as the animation argument, together
                // with the fixed values 4 and 4.
                AnimState.animate(animState, 4, dialLayout.halfWidth / dialLayout.width, 4);
                return UnitValue.INSTANCE;
            }
            case 1: {
                ViewGroup group = ((AnimState) state).host.container;
                ((AnimState) state).viewBinder.attachTo(group == null ? null : group);
                DialLayout dialLayout = ((AnimState) state).dialLayout;
                // Same ratio as kind 0, but kind 1 runs the animation in a coroutine instead of
                // calling AnimState.animate directly.
                float halfWidthFraction = dialLayout.halfWidth / dialLayout.width;
                // Float division by 20.0f plus one, so stepCount 10 gives 1.5 and stepCount 0
                // gives 1.0.
                float discSizeBase = (((AnimState) state).dialLayout.stepCount / 20.0f) + 1.0f;
                AnimState animState = (AnimState) state;
                // launch returns at once; the UpdateCallback gets both values computed above and
                // runs on the default dispatcher inside animState.scope, so invoke returns before
                // that work finishes.
                CoroutineBuilders.launch(animState.scope, kotlinx.coroutines.Dispatchers.getDefault(), 0, new UpdateCallback(animState, 3, halfWidthFraction, discSizeBase, null), 2);
                return UnitValue.INSTANCE;
            }
            case 2: {
                // Kinds 2, 3 and 4 each add one primitive and differ only in the scale (0.25f or
                // 0.2f) and the id (2, 6 or 5).
                AnimationSpecs.Companion.getClass();
                ((PrimitiveComposer) state).addPrimitiveIfAllowed(0.25f, 2, 0);
                return UnitValue.INSTANCE;
            }
            case 3: {
                AnimationSpecs.Companion.getClass();
                ((PrimitiveComposer) state).addPrimitiveIfAllowed(0.2f, 6, 0);
                return UnitValue.INSTANCE;
            }
            case 4: {
                AnimationSpecs.Companion.getClass();
                ((PrimitiveComposer) state).addPrimitiveIfAllowed(0.2f, 5, 0);
                return UnitValue.INSTANCE;
            }
            // Sets the flag and returns Unit; calling it again leaves the flag true.
            case 5: {
                ((Flag) state).value = true;
                return UnitValue.INSTANCE;
            }
            case 6: {
                // Returns the Drawable itself, not Unit, so the caller must handle an Object
                // result.
                return ((Context) state).getDrawable(R.drawable.ic_ip_act_link_diagonal);
            }
            case 7: {
                // Returns true while the held state is not closed, so it can serve as a condition
                // that stays true until close.
                return Boolean.valueOf(!((ClosableStateHolder) state).state.closed);
            }
            case 8: {
                return KClassExtKt.getFullName((kotlin.reflect.KClass) state);
            }
            case 9: {
                DialogScope dialogHost = (DialogScope) state;
                // The message comes from two string resources, the calendar-filter preference and
                // the no-calendars error; shown is set to true only after the message is in place.
                DialogSheetUtils.setMessage(dialogHost, LauncherHelpers.setTextPair(dialogHost.context, R.string.pref_calendar_filter, dialogHost, R.string.error_no_calendars_found), 6);
                dialogHost.shown = true;
                return UnitValue.INSTANCE;
            }
            case 10: {
                // Kinds 10 to 14 are selectors, each returning one StateEntry field: key, value,
                // count, flag and id.
                return ((StateEntry) state).key;
            }
            case 11: {
                return ((StateEntry) state).value;
            }
            case 12: {
                return ((StateEntry) state).count;
            }
            case 13: {
                return ((StateEntry) state).flag;
            }
            case 14: {
                return ((StateEntry) state).id;
            }
            case 15: {
                // Kind 15 returns second and kind 16 returns first, so the kind numbers run
                // opposite to the field order.
                return ((ValuePair) state).second;
            }
            case 16: {
                return ((ValuePair) state).first;
            }
            case 17: {
                // Registers six types into the Module in sequence: CategoryComponent, ItemC,
                // UpstreamService, ItemA, DaoProvider and CategoryDownload; each step finishes its
                // own definition before the next one starts.
                Module container = (Module) state;
                DispatchTask action = new DispatchTask(18);
                IdKey idKey = new IdKey(0);
                KClass ofCategoryComponent = ClassRef.of(CategoryComponent.class);
                BeanDefinition binding = Binding2.of(ofCategoryComponent, null, idKey, 1);
                InstanceFactory categoryComponentBinding = ActionDispatcher.createBinding(binding, container);
                // Kind 18 runs on this binding's definition and adds CategoryBindingKey to its type set.
                ContextKeys.registerDefinition(new KoinDefinition(container, categoryComponentBinding), action);
                IntHolder constructor1 = new IntHolder(6);
                KClass ofItemC = ClassRef.of(ItemC.class);
                BeanDefinition binding0 = Binding2.of(ofItemC, null, constructor1, 1);
                // ItemC goes straight into the module's primary-type index through a
                // SingleInstanceFactory and skips createBinding.
                container.indexPrimaryType(new SingleInstanceFactory(binding0));
                IntHolder constructor2 = new IntHolder(7);
                KClass ofUpstreamService = ClassRef.of(UpstreamService.class);
                String name = "UPSTREAM".toLowerCase(Locale.ROOT);
                StringQualifier qualifier2 = new StringQualifier(name);
                BeanDefinition ctorBinding15 = Binding2.of(ofUpstreamService, qualifier2, constructor2, 1);
                InstanceFactory action2 = ActionDispatcher.createBinding(ctorBinding15, container);
                KClass ofUpstreamApi = ClassRef.of(UpstreamApi.class);
                // UpstreamApi is added to the secondary types after createBinding has already run,
                // so the extra mapping for that type is written by hand below.
                ctorBinding15.setSecondaryTypes(CollectionUtils.plus((Collection) ctorBinding15.getSecondaryTypes(), ofUpstreamApi));
                // Cache key: "<type name>:<qualifier>:<scope id>"
                StringBuilder append = new StringBuilder().append(KClassExtKt.getFullName(ofUpstreamApi));
                String value40 = name == null ? "" : name;
                StringBuilder append2 = append.append(':').append(value40).append(':');
                String value41 = ScopeRegistry.Companion.getRootScopeQualifier().getValue();
                // With the qualifier above, the middle segment is "upstream", so the key reads as
                // the full name of UpstreamApi, then ":upstream:", then the root scope qualifier
                // value.
                String cacheKey1 = append2.append(value41).toString();
                // Resolving UpstreamApi with the "upstream" qualifier in the root scope now yields
                // the same factory as UpstreamService; a later put under this key would replace
                // it.
                container.getMappings().put(cacheKey1, action2);

                IntHolder constructor3 = new IntHolder(8);
                KClass ofItemA = ClassRef.of(ItemA.class);
                BeanDefinition binding3 = Binding2.of(ofItemA, null, constructor3, 1);
                // ItemA is registered the same direct way as ItemC, with no secondary types.
                container.indexPrimaryType(new SingleInstanceFactory(binding3));

                IdKey idKey1 = new IdKey(2);
                KClass ofDaoProvider = ClassRef.of(DaoProvider.class);
                BeanDefinition binding4 = Binding2.of(ofDaoProvider, null, idKey1, 1);
                InstanceFactory daoBinding = ActionDispatcher.createBinding(binding4, container);
                // The DaoProvider binding is registered a second time through createAndRegister,
                // and only that result receives DaoProviderKey.
                KoinDefinition action1 = ActionDispatcher.createAndRegister(container, daoBinding, null);
                DefinitionBindingKt.bind(action1, ClassRef.of(DaoProviderKey.class));
                // Kind 19 is created before the SharedPrefsStore definition that it will modify.
                DispatchTask action4 = new DispatchTask(19);
                IdKey idKey5 = new IdKey(1);
                KClass ofSharedPrefsStore = ClassRef.of(SharedPrefsStore.class);
                BeanDefinition binding7 = Binding2.of(ofSharedPrefsStore, null, idKey5, 1);
                InstanceFactory action6 = ActionDispatcher.createBinding(binding7, container);
                // Kind 19 runs on this binding's definition and adds PreferenceStoreKey to its type set.
                ContextKeys.registerDefinition(new KoinDefinition(container, action6), action4);
                IdKey idKey6 = new IdKey(3);
                KClass ofCategoryDownload = ClassRef.of(CategoryDownload.class);
                BeanDefinition binding8 = Binding2.of(ofCategoryDownload, null, idKey6, 1);
                InstanceFactory action7 = ActionDispatcher.createBinding(binding8, container);
                // Passing null means CategoryDownload is registered with no secondary types added.
                ContextKeys.registerDefinition(new KoinDefinition(container, action7), null);
                return UnitValue.INSTANCE;
            }
            case 18: {
                BeanDefinition binding2 = (BeanDefinition) state;
                // Keeps the types already in the definition and adds CategoryBindingKey, so
                // resolving by that key finds the CategoryComponent instance.
                binding2.setSecondaryTypes(CollectionUtils.plus((Collection) binding2.getSecondaryTypes(), ClassRef.of(CategoryBindingKey.class)));
                return UnitValue.INSTANCE;
            }
            case 19: {
                BeanDefinition binding5 = (BeanDefinition) state;
                // Same pattern as kind 18, adding PreferenceStoreKey so the SharedPrefsStore
                // definition also resolves under that key.
                binding5.setSecondaryTypes(CollectionUtils.plus((Collection) binding5.getSecondaryTypes(), ClassRef.of(PreferenceStoreKey.class)));
                return UnitValue.INSTANCE;
            }
            case 20: {
                // Every field is overwritten whatever it held before: hidden and pinned become
                // false, the other eight booleans become true, and strategy is set to the shared
                // CompletableJobFactory instance.
                Flags flags = (Flags) state;
                flags.hidden = false;
                flags.visible = true;
                flags.locked = true;
                flags.dirty = true;
                flags.rounded = true;
                flags.bordered = true;
                flags.shadowed = true;
                flags.animated = true;
                flags.compact = true;
                flags.pinned = false;
                flags.strategy = CompletableJobFactory.INSTANCE;
                return UnitValue.INSTANCE;
            }
            case 21: {
                LottieAnimationView lottieAnimationView = (LottieAnimationView) state;
                // One IconFactory(5) serves every key in this call; create(context, i).resId gives
                // the value for index i.
                IconFactory iconFactory = new IconFactory(5);
                int resId6 = iconFactory.create(lottieAnimationView.getContext(), 0).resId;
                // The index 0 value is kept in resId6 because Checkmark below reuses it.
                LottieViews.setIcon(lottieAnimationView, "Squircle", resId6);
                LottieViews.setIcon(lottieAnimationView, "Pen", iconFactory.create(lottieAnimationView.getContext(), 4).resId);
                LottieViews.setIcon(lottieAnimationView, "Hexagon", iconFactory.create(lottieAnimationView.getContext(), 1).resId);
                LottieViews.setIcon(lottieAnimationView, "Circle", iconFactory.create(lottieAnimationView.getContext(), 2).resId);
                LottieViews.setIcon(lottieAnimationView, "ZigZag", iconFactory.create(lottieAnimationView.getContext(), 3).resId);
                // PenBackground gets the theme's backgroundColor attribute, not a factory value
                // like the other keys.
                LottieViews.setIcon(lottieAnimationView, "PenBackground", ThemeColors.resolveColor(lottieAnimationView.getContext(), R.attr.backgroundColor, null, 6));
                LottieViews.setIcon(lottieAnimationView, "Checkmark", resId6);
                return UnitValue.INSTANCE;
            }
            case 22: {
                LottieAnimationView lottieAnimationView1 = (LottieAnimationView) state;
                // Keys share values by index: index 1 fills the first key and Circle2, index 3
                // fills Circle4 and CircleForeground, and index 4 fills Circle1 and Line.
                IconFactory iconFactory1 = new IconFactory(5);
                LottieViews.setIcon(lottieAnimationView1, "NiagaraPro", iconFactory1.create(lottieAnimationView1.getContext(), 1).resId);
                LottieViews.setIcon(lottieAnimationView1, "Circle1", iconFactory1.create(lottieAnimationView1.getContext(), 4).resId);
                LottieViews.setIcon(lottieAnimationView1, "Circle2", iconFactory1.create(lottieAnimationView1.getContext(), 1).resId);
                LottieViews.setIcon(lottieAnimationView1, "Circle3", iconFactory1.create(lottieAnimationView1.getContext(), 2).resId);
                LottieViews.setIcon(lottieAnimationView1, "Circle4", iconFactory1.create(lottieAnimationView1.getContext(), 3).resId);
                LottieViews.setIcon(lottieAnimationView1, "CircleForeground", iconFactory1.create(lottieAnimationView1.getContext(), 3).resId);
                LottieViews.setIcon(lottieAnimationView1, "Line", iconFactory1.create(lottieAnimationView1.getContext(), 4).resId);
                return UnitValue.INSTANCE;
            }
            case 23: {
                LottieAnimationView lottieAnimationView2 = (LottieAnimationView) state;
                // This kind uses IconFactory(3) and computes three values once: resId from index
                // 0, resId1 from index 1, and resId2 from the secondary background colour
                // attribute.
                IconFactory iconFactory2 = new IconFactory(3);
                int resId2 = ThemeColors.resolveColor(lottieAnimationView2.getContext(), R.attr.backgroundColorSecondary, null, 6);
                int resId = iconFactory2.create(lottieAnimationView2.getContext(), 0).resId;
                int resId1 = iconFactory2.create(lottieAnimationView2.getContext(), 1).resId;
                // Dark, icon and W2Bg keys get resId, light keys and W2Line get resId1, and W2Bg2
                // and W1Bg get resId2.
                LottieViews.setIcon(lottieAnimationView2, "W2IconDark", resId);
                LottieViews.setIcon(lottieAnimationView2, "W2IconDark", resId);
                LottieViews.setIcon(lottieAnimationView2, "W2LineFgDark", resId);
                LottieViews.setIcon(lottieAnimationView2, "W2LineFgLight", resId1);
                LottieViews.setIcon(lottieAnimationView2, "W2Bg", resId);
                LottieViews.setIcon(lottieAnimationView2, "W2Bg2", resId2);
                LottieViews.setIcon(lottieAnimationView2, "W1Icon", resId);
                LottieViews.setIcon(lottieAnimationView2, "W1LineDark", resId);
                LottieViews.setIcon(lottieAnimationView2, "W1LineLight", resId1);
                LottieViews.setIcon(lottieAnimationView2, "W1Bg", resId2);
                LottieViews.setIcon(lottieAnimationView2, "W2IconLight", resId1);
                LottieViews.setIcon(lottieAnimationView2, "W2Line", resId1);
                return UnitValue.INSTANCE;
            }
            case 24: {
                DialogScope dialogHost1 = (DialogScope) state;
                Context context1 = dialogHost1.context;
                // The dialog parts are added in this order: title and message text, the home icon,
                // the keep button, then the switch-back button.
                DialogSheetUtils.setMessage(dialogHost1, LauncherHelpers.setTextPair(context1, R.string.keep_new_default_launcher_dialog_title_v2, dialogHost1, R.string.keep_new_default_launcher_dialog_message_v2), 6);
                DialogSheetUtils.addIcon(dialogHost1, R.drawable.ic_ip_act_home, 2);
                DialogSheetUtils.addButtonWithOptions(dialogHost1, context1.getText(R.string.button_keep), null, false, false, null, 62);
                DialogSheetUtils.addButton(dialogHost1, context1.getText(R.string.button_switch_back), null, 6);
                return UnitValue.INSTANCE;
            }
            case 25: {
                CoroutineContext.Element itemE = (CoroutineContext.Element) state;
                // Returns null for any CoroutineContext.Element that is not a LimitableDispatcher, rather than throwing.
                return itemE instanceof LimitableDispatcher ? (LimitableDispatcher) itemE : null;
            }
            case 26: {
                // Adds two primitives with the same id 3, first with scale 0.2f and then 0.13f, in
                // that order.
                PrimitiveComposer primitiveComposer = (PrimitiveComposer) state;
                AnimationSpecs.Companion.getClass();
                primitiveComposer.addPrimitiveIfAllowed(0.2f, 3, 0);
                primitiveComposer.addPrimitiveIfAllowed(0.13f, 3, 0);
                return UnitValue.INSTANCE;
            }
            // Seven bindings, OnboardingCardFactory through RepositoryTracker, each keyed by IdKey 4 to 11 in order. Each is
            // bound and then traversed with no type-extending callback.
            case 27: {
                // Each of the eight blocks follows one pattern: an IdKey, the class reference, a
                // definition, a factory from createBinding, then registration with no callback; a
                // new entry copies the pattern with the next IdKey.
                Module container1 = (Module) state;
                IdKey qualifier3 = new IdKey(4);
                KClass ofOnboardingCardFactory = ClassRef.of(OnboardingCardFactory.class);
                BeanDefinition ctorBinding2 = Binding2.of(ofOnboardingCardFactory, null, qualifier3, 1);
                InstanceFactory action3 = ActionDispatcher.createBinding(ctorBinding2, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action3), null);
                IdKey qualifier4 = new IdKey(5);
                KClass ofAppComponents = ClassRef.of(AppComponents.class);
                BeanDefinition ctorBinding3 = Binding2.of(ofAppComponents, null, qualifier4, 1);
                InstanceFactory action4 = ActionDispatcher.createBinding(ctorBinding3, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action4), null);
                IdKey qualifier5 = new IdKey(6);
                KClass ofLauncherButtonItem = ClassRef.of(LauncherButtonItem.class);
                BeanDefinition ctorBinding4 = Binding2.of(ofLauncherButtonItem, null, qualifier5, 1);
                InstanceFactory action5 = ActionDispatcher.createBinding(ctorBinding4, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action5), null);
                IdKey qualifier6 = new IdKey(7);
                KClass ofListingItemHost = ClassRef.of(ListingItemHost.class);
                BeanDefinition ctorBinding5 = Binding2.of(ofListingItemHost, null, qualifier6, 1);
                InstanceFactory action6 = ActionDispatcher.createBinding(ctorBinding5, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action6), null);
                IdKey qualifier7 = new IdKey(8);
                KClass ofItemK = ClassRef.of(ItemK.class);
                BeanDefinition ctorBinding6 = Binding2.of(ofItemK, null, qualifier7, 1);
                InstanceFactory action7 = ActionDispatcher.createBinding(ctorBinding6, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action7), null);
                IdKey qualifier8 = new IdKey(9);
                KClass ofItemL = ClassRef.of(ItemL.class);
                BeanDefinition ctorBinding7 = Binding2.of(ofItemL, null, qualifier8, 1);
                InstanceFactory action8 = ActionDispatcher.createBinding(ctorBinding7, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action8), null);
                IdKey qualifier9 = new IdKey(10);
                KClass ofItemM = ClassRef.of(ItemM.class);
                BeanDefinition ctorBinding8 = Binding2.of(ofItemM, null, qualifier9, 1);
                InstanceFactory action9 = ActionDispatcher.createBinding(ctorBinding8, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action9), null);
                IdKey qualifier = new IdKey(11);
                KClass ofRepositoryTracker = ClassRef.of(RepositoryTracker.class);
                BeanDefinition ctorBinding9 = Binding2.of(ofRepositoryTracker, null, qualifier, 1);
                InstanceFactory action10 = ActionDispatcher.createBinding(ctorBinding9, container1);
                ContextKeys.registerDefinition(new KoinDefinition(container1, action10), null);
                return UnitValue.INSTANCE;
            }
            case 28: {
                // The first half of the UNION keeps icons of apps whose flags share no bit with
                // 768, and the second keeps icons of shortcuts with flag bit 2 set; both halves
                // need bit 1 set on the CustomIcon row. UNION removes duplicate (id, type) pairs.
                Cursor rowCursor = ((LauncherDatabase) state).query("\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN App AE ON CIE.id = AE.custom_icon_id\n            WHERE AE.flags & 768 = 0\n                AND CIE.flags & 1 = 1\n            UNION\n            SELECT CIE.item_id as id, CIE.item_type as type\n            FROM CustomIcon CIE JOIN Shortcut SE ON CIE.id = SE.custom_icon_id\n            WHERE SE.flags & 2 != 0\n                AND CIE.flags & 1 = 1\n        ");
                try {
                    Cursor _this_query = rowCursor;
                    // When the query returns no rows, an empty list is returned.
                    ArrayList itemId = new ArrayList();
                    while (_this_query.moveToNext()) {
                        // Both columns are read as long and narrowed to int, so values outside the
                        // int range would wrap.
                        int itemId1 = (int) _this_query.getLong(0);
                        int itemType = (int) _this_query.getLong(1);
                        itemId.add(new IconRef(itemId1, itemType));
                    }
                    return itemId;
                } finally {
                    // The finally block closes the cursor after both a normal return and an
                    // exception thrown inside the loop.
                    rowCursor.close();
                }
            }
            default: {
                Input input = (Input) state;
                Collection collection5 = input.items;
                // The items collection is wrapped in an Output with the fixed first argument 1.
                return new Output(1, collection5);
            }
        }
    }
}
