package app.launcher;

import org.koin.java.KoinJavaComponent;

/** The pro offer's row of a sheet (kind = the row's place): starts the purchase, which stays unpaid here. */
public final class GiftAction implements Callback {
    public final int kind;
    public final ProLabels gift;

    public GiftAction(int kind, ProLabels gift) {
        this.kind = kind;
        this.gift = gift;
    }

    @Override
    public Object invoke(Object scope, Object result) {
        ((RewardGiftHandler) KoinJavaComponent.get(RewardGiftHandler.class)).start();
        return UnitValue.INSTANCE;
    }
}
