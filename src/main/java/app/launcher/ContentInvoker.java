package app.launcher;

/** An action invoker whose card shows an icon and a label before it runs. */
public interface ContentInvoker extends ActionInvoker {
}
