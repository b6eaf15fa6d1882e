package app.launcher;

import java.util.Objects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Mode 0 drives a FragmentManager's back handling. Mode 1 only forwards run() to its action, and
 * its other callbacks do nothing.
 */
public final class BackCallback extends BaseTask2 {
    public final int mode;
    public final Object target;

    public BackCallback(FragmentManager fragmentManager) {
        super(false);
        this.mode = 0;
        this.target = fragmentManager;
    }

    public BackCallback(boolean z, Function1 actionFunction) {
        super(z);
        this.mode = 1;
        this.target = actionFunction;
    }

    @Override
    public final void run() {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) obj;
                if (FragmentManager.isLoggable(3)) {
                    Objects.toString(fragmentManager);
                }
                BaseTask2 baseTask2 = fragmentManager.task;
                ArrayList arrayList = fragmentManager.holders;
                // updating is raised only for the duration of applyUpdate(true) and is lowered
                // right after; onDestroy uses the same pairing.
                fragmentManager.updating = true;
                fragmentManager.applyUpdate(true);
                fragmentManager.updating = false;
                if (fragmentManager.transaction != null) {
                    if (!arrayList.isEmpty()) {
                        Set fragments = new LinkedHashSet(FragmentManager.collectFragments(fragmentManager.transaction));
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            ItemHolder itemHolder = (ItemHolder) it.next();
                            Iterator it2 = fragments.iterator();
                            while (it2.hasNext()) {
                                it2.next();
                                itemHolder.getClass();
                            }
                        }
                    }
                    // Clears removed on every operation's fragment before the groups update;
                    // operations without a fragment are skipped.
                    ArrayList arrayList2 = fragmentManager.transaction.operations;
                    Iterator it3 = arrayList2.iterator();
                    while (it3.hasNext()) {
                        BaseFragment baseFragment = ((ItemWrapper) it3.next()).fragment;
                        if (baseFragment != null) {
                            baseFragment.removed = false;
                        }
                    }
                    Iterator it4 = fragmentManager.collectGroups(new ArrayList(Collections.singletonList(fragmentManager.transaction)), 0, 1).iterator();
                    while (it4.hasNext()) {
                        ItemGroup itemGroup = (ItemGroup) it4.next();
                        itemGroup.getClass();
                        FragmentManager.isLoggable(3);
                        ArrayList arrayList3 = itemGroup.items;
                        itemGroup.removeAll(arrayList3);
                        itemGroup.updateItems(arrayList3);
                    }
                    // Runs after the group updates, so holders are cancelled only for fragments
                    // that still have no view.
                    Iterator it5 = fragmentManager.transaction.operations.iterator();
                    while (it5.hasNext()) {
                        BaseFragment baseFragment2 = ((ItemWrapper) it5.next()).fragment;
                        if (baseFragment2 != null && baseFragment2.view == null) {
                            fragmentManager.findHolder(baseFragment2).cancel();
                        }
                    }
                    // Clearing the transaction here makes later events, and a later onDestroy, do
                    // nothing for this manager.
                    fragmentManager.transaction = null;
                    fragmentManager.resetState();
                    if (FragmentManager.isLoggable(3)) {
                        if (baseTask2.cancelled) {
                        }
                        fragmentManager.toString();
                        break;
                    }
                } else if (baseTask2.cancelled) {
                    FragmentManager.isLoggable(3);
                    fragmentManager.finishNow();
                    break;
                } else {
                    FragmentManager.isLoggable(3);
                    fragmentManager.backCallback.onDetach();
                    break;
                }
                break;
            default:
                ((Function1) obj).invoke(this);
                break;
        }
    }

    @Override
    public void dispatchEvent(TaskEvent taskEvent) {
        switch (this.mode) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggable(2)) {
                    Objects.toString(fragmentManager);
                }
                if (fragmentManager.transaction != null) {
                    Iterator it = fragmentManager.collectGroups(new ArrayList(Collections.singletonList(fragmentManager.transaction)), 0, 1).iterator();
                    while (it.hasNext()) {
                        ItemGroup itemGroup = (ItemGroup) it.next();
                        itemGroup.getClass();
                        FragmentManager.isLoggable(2);
                        ArrayList arrayList = itemGroup.items;
                        // Listeners are collected into a separate list before any is called, so a
                        // handler that changes items does not alter this dispatch.
                        ArrayList arrayList2 = new ArrayList();
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            arrayList2.add(((ItemEntry) it2.next()).listener);
                        }
                        List unmodifiableList = Collections.unmodifiableList(CollectionUtils.toList(arrayList2));
                        int size = unmodifiableList.size();
                        for (int i = 0; i < size; i++) {
                            ((EventListener2) unmodifiableList.get(i)).handleEvent(taskEvent);
                        }
                    }
                    Iterator it3 = fragmentManager.holders.iterator();
                    while (it3.hasNext()) {
                        ((ItemHolder) it3.next()).getClass();
                    }
                    // Without a pending transaction the event is dropped.
                    return;
                }
                return;
            default:
                return;
        }
    }

    @Override
    public void onDetach() {
        switch (this.mode) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggable(3)) {
                    Objects.toString(fragmentManager);
                }
                fragmentManager.detachAll();
                // Detaches everything first, then posts a refresh to run later.
                fragmentManager.postRefresh(new ItemRefresher(fragmentManager), false);
                return;
            default:
                return;
        }
    }

    @Override
    public void onDestroy() {
        switch (this.mode) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) this.target;
                if (FragmentManager.isLoggable(3)) {
                    Objects.toString(fragmentManager);
                }
                if (FragmentManager.isLoggable(3)) {
                    Objects.toString(fragmentManager.transaction);
                }
                FragmentTransaction fragmentTransaction = fragmentManager.transaction;
                if (fragmentTransaction != null) {
                    // Commits are disabled before commitNow() is called on this transaction.
                    fragmentTransaction.allowCommit = false;
                    fragmentTransaction.commitNow();
                    FragmentTransaction fragmentTransaction2 = fragmentManager.transaction;
                    TransactionCallback transactionCallback = new TransactionCallback(24, fragmentManager);
                    // The callbacks list is created on first use.
                    if (fragmentTransaction2.callbacks == null) {
                        fragmentTransaction2.callbacks = new ArrayList();
                    }
                    fragmentTransaction2.callbacks.add(transactionCallback);
                    // The order is schedule, apply, flush, then clear, and updating is held true
                    // through the flush.
                    fragmentManager.transaction.scheduleCommit();
                    fragmentManager.updating = true;
                    fragmentManager.applyUpdate(true);
                    fragmentManager.flushPending();
                    fragmentManager.updating = false;
                    fragmentManager.transaction = null;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
