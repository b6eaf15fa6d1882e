package app.launcher;

public final class UnsupportedHandler implements FieldWriter {
    public static final UnsupportedHandler INSTANCE;
    
    /**
     * Every write throws the error built from the first argument.
     */
    @Override
    public final void write(final Object o, final Object o2) {
        throw HashUtil.castError(o);
    }
    
    
    static {
        INSTANCE = new UnsupportedHandler();
        FieldDescriptor.ofName("clsId");
    }
}
