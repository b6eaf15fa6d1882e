/*
 * Encoder whose encode always throws the error that HashUtil.castError builds for the given
 * object. Callers use the single shared INSTANCE.
 */
package app.launcher;

import com.google.firebase.encoders.ObjectEncoder;

public final class UnsupportedHandler implements ObjectEncoder {
    public static final UnsupportedHandler INSTANCE;
    
    @Override
    public final void encode(final Object o, final Object o2) {
        throw HashUtil.castError(o);
    }
    
    
    static {
        INSTANCE = new UnsupportedHandler();
        FieldDescriptor.ofName("clsId");
    }
}
