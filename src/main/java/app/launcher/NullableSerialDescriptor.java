/*
 * Wraps a kotlinx.serialization SerialDescriptor to describe the nullable form of the same type.
 * Structural queries (kind, element count, names, indices, element descriptors, annotations,
 * optional and inline flags) pass straight to the delegate. Only two answers differ: isNullable is
 * always true, and the serial name gains a trailing question mark. Equality and hashing depend
 * solely on the delegate, so two wrappers around equal descriptors are interchangeable.
 */
package app.launcher;

import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialKind;

public final class NullableSerialDescriptor implements SerialDescriptor, DescriptorMarker {
    public final SerialDescriptor delegate;
    public final Set dependencies;
    public final String nullableName;

    public NullableSerialDescriptor(SerialDescriptor serialDescriptor) {
        this.delegate = serialDescriptor;
        // Built once at construction; a delegate with serial name Foo yields Foo?.
        this.nullableName = serialDescriptor.getSerialName() + '?';
        // The dependency set is computed here once and getDependencies returns that same set on
        // every call.
        this.dependencies = ColorCompat.toSet(serialDescriptor);
    }

    @Override // app.launcher.DescriptorMarker
    public final Set getDependencies() {
        return this.dependencies;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isNullable() {
        return true;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementsCount() {
        return this.delegate.getElementsCount();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getElementAnnotations(int i) {
        return this.delegate.getElementAnnotations(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getElementName(int i) {
        return this.delegate.getElementName(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isInline() {
        return this.delegate.isInline();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final boolean isElementOptional(int i) {
        return this.delegate.isElementOptional(i);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NullableSerialDescriptor)) {
            return false;
        }
        // Wrappers are equal exactly when their delegates are equal, which matches the
        // delegate-only hashCode below.
        return Intrinsics.areEqual(this.delegate, ((NullableSerialDescriptor) other).delegate);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final List getAnnotations() {
        return this.delegate.getAnnotations();
    }

    public final int hashCode() {
        // Derived from the delegate alone, consistent with equals; a delegate hash of 2 gives 62.
        return this.delegate.hashCode() * 31;
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialKind getKind() {
        return this.delegate.getKind();
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final int getElementIndex(String str) {
        return this.delegate.getElementIndex(str);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final SerialDescriptor getElementDescriptor(int i) {
        return this.delegate.getElementDescriptor(i);
    }

    @Override // kotlinx.serialization.descriptors.SerialDescriptor
    public final String getSerialName() {
        return this.nullableName;
    }

    public final String toString() {
        // Uses the delegate's toString, not its serial name, before appending the question mark.
        return this.delegate.toString() + '?';
    }
}
