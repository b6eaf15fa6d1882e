/*
 * Collects built parts into one PolymorphicBuilder. Every marker, serializer and node passed to
 * its add-style methods is appended to the delegate, so call order is element order, and criteria
 * wraps the delegate's items. String and listener calls go to LauncherHelpers with this builder as
 * target, and fork gives a child with its own fresh delegate.
 */
package app.launcher;

import kotlin.jvm.functions.Function1;

public final class SpannableBuilder implements Request, TextBuilder, ItemListener, CommandSink, JsonScanner {
    public final PolymorphicBuilder delegate;

    public SpannableBuilder(PolymorphicBuilder polymorphicBuilder) {
        this.delegate = polymorphicBuilder;
    }

    @Override 
    public final void logString(String str) {
        LauncherHelpers.sendSingle(this, str);
    }

    @Override
    public final void addListener(String str, Function1 action) {
        LauncherHelpers.sendRequest(this, str, action);
    }

    public final void dispatchAction(ReferenceSerializer u) {
        delegate.add(u);
    }

    public final void dispatchMessage(ReferenceSerializer u) {
        delegate.add(u);
    }

    @Override
    public final void clearLog() {
        // clearLog does not empty the delegate; it appends one more node, a SignedFormatStructure
        // around a string serializer.
        dispatchCommand(new SignedFormatStructure(new ReferenceSerializer(new StringSerializerImpl())));
    }

    @Override 
    public final void logWarning() {
        dispatchMessage(new ReferenceSerializer(new WarningMarker()));
    }

    @Override
    public final void logError() {
        dispatchCommand(new ReferenceSerializer(new FixedIntegerType()));
    }

    @Override
    public final void addListeners(Function1[] actions, Function1 action) {
        LauncherHelpers.sendAll(this, actions, action);
    }

    public final void dispatchCommand(BuilderNode node) {
        delegate.add(node);
    }

    @Override
    public final Request fork() {
        // The child gets a new PolymorphicBuilder, so parts it collects do not land in this
        // builder's items.
        return new SpannableBuilder(new PolymorphicBuilder(1));
    }

    @Override
    public final void logInfo() {
        dispatchMessage(new ReferenceSerializer(new InfoMarker()));
    }

    @Override
    public final void dispatch(ReferenceSerializer u) {
        // dispatch, dispatchAction, dispatchMessage and onItemSelected all end in the same
        // delegate.add, so the path chosen changes nothing in the result.
        dispatchAction(u);
    }

    @Override
    public final void logDebug() {
        dispatchCommand(new ReferenceSerializer(new IntKey()));
    }

    @Override
    public final PolymorphicBuilder getDelegate() {
        return delegate;
    }

    /** The parts built so far: the delegate's, so literal text and fields keep one order. */
    @Override
    public final Request.Criteria criteria() {
        return new Request.Criteria(delegate.items);
    }

    @Override
    public final Request newChild() {
        return fork();
    }

    @Override
    public final void onItemSelected(ReferenceSerializer u) {
        delegate.add(u);
    }

    /** The fraction of the second (after a '.'). */
    @Override
    public final void nextToken() {
        logInfo();
    }

    /** The second field (after a ':'). */
    @Override
    public final void skip() {
        logWarning();
    }
}
