package b;

/** Up to four values handed to a suspend body together (SuspendLambdaImpl bodies 5 and 7). */
public final class ValueTuple {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ValueTuple(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
