package app.launcher;

/** The purchase screen that a sheet belongs to: its remote settings and whether it offers the subscription plan alone. */
public final class PurchaseComponent {
    public final AppInfoRepository settings;
    public final boolean subPlanOnly;

    public PurchaseComponent(AppInfoRepository settings, boolean subPlanOnly) {
        this.settings = settings;
        this.subPlanOnly = subPlanOnly;
    }

    public final boolean isSubPlanOnly() {
        return subPlanOnly;
    }
}
