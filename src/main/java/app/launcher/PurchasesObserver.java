package app.launcher;

import java.util.List;
import kotlin.coroutines.Continuation;

/** Told when the list of purchases changes. */
public interface PurchasesObserver {
    Object onPurchasesUpdated(List purchases, Continuation continuation);
}
