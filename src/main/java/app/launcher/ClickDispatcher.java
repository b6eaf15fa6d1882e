/*
 * Runs one of five actions on an EditorHandler, chosen by the kind fixed at construction. Each
 * case casts its two arguments to the types that kind expects, then acts on the view or the
 * handler. Every path returns UnitValue.INSTANCE.
 */
package app.launcher;

import android.view.View;

// Routes a view callback to the editor handler according to kind.
public final class ClickDispatcher implements BinaryFunction {
    public final int kind;
    public final EditorHandler target;

    public ClickDispatcher(EditorHandler editorHandler, int i) {
        this.kind = i;
        this.target = editorHandler;
    }

    @Override
    public final Object invoke(Object capture$0, Object capture$1) {
        // A wrong argument type throws ClassCastException even where the cast value is unused,
        // since every case casts both arguments.
        switch (this.kind) {
            case 0:
                Event messageEvent = (Event) capture$0;
                View adapter = (View) capture$1;
                final EditorHandler editorHandler = this.target;
                // Kind 0 launches an EditorViewTask for the view in the handler's scope, passing
                // the other launch arguments through as written.
                CoroutineBuilders.launch(editorHandler.scope, null, 0, new EditorViewTask(editorHandler, adapter, null, 0), 3);
                break;
            case 1:
                Session handshakeSession = (Session) capture$0;
                View checked = (View) capture$1;
                this.target.handleView(checked);
                break;
            case 2:
                Event messageEvent2 = (Event) capture$0;
                View adapter2 = (View) capture$1;
                final EditorHandler editorHandler2 = this.target;
                CollectorHost context = editorHandler2.host;
                EditorCallback callback = new EditorCallback(editorHandler2, 0);
                ((ReportSink) context).submit(callback);
                break;
            case 3:
                Event messageEvent3 = (Event) capture$0;
                View adapter3 = (View) capture$1;
                HashUtil.dispatchFrame(this.target);
                break;
            // Any kind other than 0 to 3 lands here and hashes the view.
            default:
                Session handshakeSession2 = (Session) capture$0;
                View checked2 = (View) capture$1;
                this.target.hashString(checked2);
                break;
        }
        return UnitValue.INSTANCE;
    }
}
