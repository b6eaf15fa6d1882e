package app.launcher;

/** The state a bound carousel item keeps (ViewHolderState.stateHolder): the holder it is bound to. */
public final class CarouselState {
    public final CarouselHolder holder;

    public CarouselState(CarouselHolder holder) {
        this.holder = holder;
    }
}
