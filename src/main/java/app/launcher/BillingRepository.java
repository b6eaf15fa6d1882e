package app.launcher;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The user's purchases and who is told when they change. Play Billing is not reached from here:
 * the query answers with no purchases, so nothing is paid.
 */
public final class BillingRepository {
    /** The observers of the purchase list. */
    public static final class Observers {
        public final List<PurchasesObserver> list = new CopyOnWriteArrayList<>();

        /** Runs notify for each observer, with the observer as its first argument. */
        public Object notifyAll(Function2 notify, Continuation continuation) {
            for (PurchasesObserver observer : list) {
                notify.invoke(observer, continuation);
            }
            return Unit.INSTANCE;
        }
    }

    public final Observers observers = new Observers();
    /** null until the purchases are first loaded. */
    public volatile List purchases;

    /** Loads the purchases: none, as no purchase can be made here. */
    public static Object queryPurchases(BillingRepository repository, Continuation continuation) {
        return Collections.emptyList();
    }

    /** Reloads the purchases and tells the observers when they changed. */
    public Object refresh(Continuation continuation) {
        List loaded = (List) queryPurchases(this, continuation);
        if (!loaded.equals(purchases)) {
            purchases = loaded;
            for (PurchasesObserver observer : observers.list) {
                observer.onPurchasesUpdated(loaded, continuation);
            }
        }
        return Unit.INSTANCE;
    }
}
