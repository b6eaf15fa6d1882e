/*
 * Describes the kotlinx.serialization JsonObject type as a SerialDescriptor: one shared instance
 * wraps a ContextualDescriptor built from the string descriptor and the value serializer's
 * descriptor. Element descriptors and element indexes come from that delegate. The other
 * properties are fixed here: not nullable, not inline, kind OBJECT, two elements, no annotations,
 * and names equal to the index as text.
 */
package app.launcher;

import kotlin.collections.EmptyList;
import java.util.List;

import kotlinx.serialization.descriptors.SerialDescriptor;

public final class JsonObjectDescriptor implements SerialDescriptor {
    public static final JsonObjectDescriptor INSTANCE;
    public final ContextualDescriptor delegate;
    public static final String serialName = "kotlinx.serialization.json.JsonObject";

    @Override
    public final boolean isNullable() {
        // A delegate call whose result is dropped, like this getClass(), still throws if delegate
        // is null, but the value returned here does not depend on it.
        delegate.getClass();
        return false;
    }

    @Override
    public final boolean isInline() {
        delegate.getClass();
        return false;
    }

    @Override
    public final boolean isElementOptional(int i) {
        delegate.isElementOptional(i);
        return false;
    }

    @Override
    public final int getElementsCount() {
        delegate.getClass();
        return 2;
    }

    @Override
    public final SerialDescriptor getElementDescriptor(int i) {
        return delegate.getElementDescriptor(i);
    }

    @Override
    public final int getElementIndex(String name) {
        return delegate.getElementIndex(name);
    }

    @Override
    public final List getAnnotations() {
        delegate.getClass();
        return EmptyList.INSTANCE;
    }

    @Override
    public final String getElementName(int i) {
        delegate.getClass();
        // Names are the decimal index, so element 1 is named "1".
        return String.valueOf(i);
    }

    @Override
    public final List getElementAnnotations(int i) {
        delegate.getElementAnnotations(i);
        return EmptyList.INSTANCE;
    }

    static {
        JsonObjectDescriptor jsonObjectDescriptor = new JsonObjectDescriptor();
        INSTANCE = jsonObjectDescriptor;
    }

    public JsonObjectDescriptor() {
        StringSerializer stringSerializer = StringSerializer.instance;
        ValueSerializer valueSerializer = ValueSerializer.instance;
        delegate = new ContextualDescriptor(StringSerializer.descriptor, valueSerializer.getDescriptor());
    }

    @Override
    public final AnimationAwaiter getKind() {
        delegate.getClass();
        return ElementKinds.OBJECT;
    }

    @Override
    public final String getSerialName() {
        return serialName;
    }
}
