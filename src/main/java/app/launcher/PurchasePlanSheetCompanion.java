package app.launcher;

/** PurchasePlanSheet's companion: holds nothing of its own. */
public final class PurchasePlanSheetCompanion {
}
