/*
 * Routes many one-argument callbacks through a single Kotlin function-reference class. The int
 * stored at construction picks a branch in invoke. Each branch casts the bound receiver and the
 * argument to its own types and then calls into the receiver. Some branches forward to a
 * no-argument function, some launch a coroutine carrying the receiver and the argument, and others
 * toggle or look up state. Most branches return Unit, while the lookup and test branches return
 * their value. Callers must pair each selector with a receiver of the matching type, or the casts
 * throw ClassCastException.
 */
package app.launcher;

import dralalio.launcher.themes.ThemesActivity;

import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import b.LauncherSuspendLambda3;
import b.LoadRequest;

public final class FunctionReference extends FunctionReferenceImpl implements Function1 {

    /**
     * Branch selector read by invoke: 0 to 20 pick a numbered case, and any other value falls to
     * the default branch, which handles a UserInfo the same way as case 20.
     */
    public final int value;

    /**
     * The first argument goes to FunctionReferenceImpl as the arity and the last becomes the
     * selector.
     */
    public FunctionReference(int value, Object receiver, Class owner, String name, String signature, int type, int flags, int value2) {
        super(value, receiver, owner, name, signature, type);
        this.value = value2;
    }

    @Override
    public final Object invoke(Object arg) {
        Object result;
        int i = this.value;
        // Kept null so the user-selection branches can clear the selection by assigning it.
        PackageUser packageUser = null;
        Unit unit2 = Unit.INSTANCE;

        // The bound receiver held by the superclass; each branch casts it to the type that branch
        // expects.
        Object object = this.receiver;

        switch (i) {
            case 0: {
                // The argument is cast but otherwise ignored, and the result comes straight from
                // the receiver's no-argument function.
                ArgumentValue p1 = (ArgumentValue) arg;
                return ((Function0) object).invoke();
                }            
            case 1: {
                ArgumentValue p1 = (ArgumentValue) arg;
                return ((Function0) object).invoke();
                }
            case 2: {
                // Toggles the owner flag. For example, an item with owner false is copied with
                // owner true, the previously pending item is re-queued with its flag flipped, and
                // the copy becomes pending. An item with owner true is copied with owner false and
                // pending is cleared.
                ComparableItem comparableItem = (ComparableItem) arg;
                SheetHolder sheetHolder = (SheetHolder) object;
                SheetIcon sheetIcon = sheetHolder.icon;

                boolean itemFlag = comparableItem.owner;

                ComparableItem comparableItem2 = new ComparableItem(
                        comparableItem.item,
                        comparableItem.valid,
                        comparableItem.label,
                        !itemFlag,
                        comparableItem.comparator,
                        comparableItem.rank,
                        comparableItem.tag,
                        comparableItem.weight
                );

                ItemQueue itemQueue = (ItemQueue) sheetHolder.state.queue;
                // The queue is cleared first, so after this branch it holds only the toggled items
                // added below.
                itemQueue.clear();
                Dispatcher.dispatch(sheetHolder.handle, null);

                if (!itemFlag) {
                    SheetIconState iconState = ((SheetIconState) sheetIcon);

                    ComparableItem item = iconState.pending;

                    if (item != null) {
                        itemQueue.add(new ComparableItem(item.item, item.valid, item.label, !item.owner, item.comparator, item.rank, item.tag, item.weight));
                    }
                }

                // The new copy is added after any re-queued pending item, and flush runs only once
                // both are in.
                itemQueue.add(comparableItem2);
                itemQueue.flush();
                ((SheetIconState) sheetIcon).pending = itemFlag ? null : comparableItem2;
                return unit2;
            }
            case 3: {
                ArgumentValue p1 = (ArgumentValue) arg;
                return ((Function0) object).invoke();
                }            
            case 4: {
                ArgumentValue p1 = (ArgumentValue) arg;
                return ((Function0) object).invoke();
                }
            case 5: {
                Set keys = (Set)arg;
                ListenerRegistry registry2 = (ListenerRegistry) object;
                // The lock is held only while the listener values are snapshotted, so callbacks
                // run outside it.
                ReentrantLock lock = registry2.lock;
                lock.lock();

                Iterable entries;
                try {
                    entries = CollectionUtils.asIterable(registry2.listeners.values());
                } finally {
                    lock.unlock();
                }

                Iterator entries2 = entries.iterator();
                while (entries2.hasNext()) {
                        ListenerEntry entry = (ListenerEntry)entries2.next();

                        Set set;
                        int[] entryKeys = entry.keys;
                        // With no keys, an entry gets an empty set. With one key, it gets its
                        // fallback set when that key is present. For example, with keys [3, 7],
                        // tags [a, b] and only 7 present, the entry gets {b}.
                        if (entryKeys.length == 0) {
                        set = CredentialTypes.EMPTY;
                        } else if (entryKeys.length == 1) {
                        set = keys.contains(entryKeys[0]) ? entry.fallback : CredentialTypes.EMPTY;
                        } else {
                            TagList tags = new TagList();

                            int j = 0;
                            int index;
                            // Index-based walk over every position, so keys and tags stay paired
                            // by position.
                            for(int k = entryKeys.length; j < k; j = index) {
                                index = j + 1;
                                if (keys.contains(entryKeys[j])) tags.add(entry.tags[j]);
                            }

                            set = CollectionUtils.toSet(tags);
                        }

                        // Entries that end with an empty set are never called back.
                        if (!set.isEmpty()) {
                            entry.callback.accept(set);
                        }
                }

                return unit2;
            }
            case 6: {
                final Throwable token = (Throwable) arg;
                CancellableJobNode job = (CancellableJobNode) object;
                // Forwards the cancellation cause to the job node and returns Unit.
                job.onCancelled(token);
                result = unit2;
            }
            break;
            case 7: {
                EnumMapper mapper = (EnumMapper) object;
                ValueFormatter formatter = mapper.formatter;
                // The converted number is shifted by the formatter's offset to index the values
                // list. For example, offset 1 and value 3 read index 2. A missing entry yields an
                // explanatory message instead of a name.
                int value = ((Number) formatter.converter.convert(arg)).intValue();

                result = (String) CollectionUtils.getOrNull(value - formatter.offset, mapper.values);
                if (result == null) {
                result = LauncherHelpers.appendBoth(MessageBuilder.build("The value ", value, " of "), formatter.name,
                        " does not have a corresponding string representation");
                }
            }
            break;
            case 8: {
                ValueLookup lookup = (ValueLookup) object;
                Object keyword = arg;
                // Returns whatever the receiver's map holds for the argument.
                result = lookup.map.get(keyword);
            }
            break;
            case 9: {
                Filter filter = (Filter) object;
                Object query = arg;
                // Returns the filter's verdict on the argument unchanged.
                result = filter.test(query);
            }
                break;
            case 10: {
                Guard guard = (Guard) object;
                // The receiver is cast but not consulted, and the result is always TRUE.
                result = Boolean.TRUE;
            }
            break;
            case 11: {
                    Event event = (Event) arg;
                    Controller controller = (Controller) object;
                    // Work runs in a coroutine on the controller's dispatcher, and this call
                    // returns Unit without waiting.
                    CoroutineBuilders.launch(controller.dispatcher, null, 0, new AppCoroutine(controller, event, null, 20), 3);
                    result = unit2;
                }
                break;
            case 12: {
                final ValueLookup lookup = (ValueLookup) object;
                result = (Integer) lookup.lookup(arg);
                }
                break;
            case 13: {
                    final Update prefUpdate = (Update) arg;
                    final HostBinding hostBinding = (HostBinding) object;
                    HostSession session = (HostSession) hostBinding.session;

                    CoroutineBuilders.launch(
                        session.snapshot, 
                            null, 
                            0, 
                            new LauncherSuspendLambda3(session, prefUpdate, null, 5), 
                            3
                    );

                    // The pending update is cleared right after the coroutine is launched, and
                    // then the binding is released.
                    session.pendingUpdate = null;

                    hostBinding.release();
                    result = unit2;
                }
                break;
            case 14: {
                    LoadRequest request = (LoadRequest) arg;
                    Loader loader = (Loader) object;
                    // The loading flag is set before launch, so it is already true when the
                    // coroutine starts.
                    loader.loading = true;
                    CoroutineBuilders.launch(loader.dispatcher, null, 0, new LauncherSuspendLambda3(loader, request, null, 6), 3);
                    result = unit2;
                }
                break;
            case 15: {
                    Payload payload = (Payload) arg;
                    ThemeSession session = (ThemeSessionImpl) object;
                    CoroutineScopeWrapper job = session.job;
                    // The payload is handled inside a coroutine started on the session's job.
                    CoroutineBuilders.launch(job == null ? null : job, null, 0, new LauncherSuspendLambda3(session, payload, null, 15), 3);
                    result = unit2;
                }
                break;
            case 16: {
                    ShortcutsHeaderItem header = (ShortcutsHeaderItem) arg;
                    ThemeSessionImpl session = (ThemeSessionImpl) object;
                    PackageUser user = header.itemType;
                    // Selecting the already selected user clears the selection
                    session.selectedUser = !ObjectHelpers.areEqual(user, session.selectedUser) ? user : packageUser;
                    session.onSelectedUserChanged();
                    result = unit2;
                }
                break;
            case 17: {
                    // The argument arrives boxed as a Number and is unboxed to an int position
                    // before being passed to the view model.
                    final int index = ((Number) arg).intValue();
                    final WallpaperViewModel viewModel = (WallpaperViewModel) object;
                    viewModel.onSelected(index);
                    result = unit2;
                }
                break;

            case 18: {
                final ThemeAction action = (ThemeAction) arg;
                final ThemesActivity animation = (ThemesActivity) object;
                ThemesActivityCompanion companion = ThemesActivity.Companion;
                // Delegates the theme action to the activity.
                animation.handleAction(action);
                result = unit2;
            }
                break;

            case 19: {
                final WidgetPreviewBinder binder = (WidgetPreviewBinder) arg;
                final ThemeSession session2 = (ThemeSessionCompat) object;
                // The binder is handed to a coroutine launched on the session's host.
                CoroutineBuilders.launch(session2.host, null, 0, new SuspendLambdaContinuation(session2, binder, null, 12), 3);
                result = unit2;
                break;
            }

            case 20: {
                final UserInfo userInfo = (UserInfo) arg;
                final ThemeSessionCompat session3 = (ThemeSessionCompat) object;
                PackageUser user = userInfo.user;
                // Same toggle as case 16: picking the already selected user sets the selection to
                // null, and the change callback runs either way.
                session3.selectedUser = !ObjectHelpers.areEqual(user, session3.selectedUser) ? user : packageUser;
                session3.onSelectedUserChanged();
                result = unit2;
            }
            break;

            default: {
                // Catches every selector outside 0 to 20 and repeats the case 20 toggle.
                final UserInfo userInfo2 = (UserInfo) arg;
                final ThemeSessionCompat session4 = (ThemeSessionCompat) object;
                PackageUser user = userInfo2.user;
                session4.selectedUser = !ObjectHelpers.areEqual(user, session4.selectedUser) ? user : packageUser;
                session4.onSelectedUserChanged();
                result = unit2;
            }
        }

        // Branches that return directly never reach here, and every other branch assigns a result
        // before breaking.
        return result;
    }
}
