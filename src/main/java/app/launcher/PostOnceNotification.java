package app.launcher;

/**
 * Posts a reminder's notification (a NotificationMiddleware: notifier, notification and key)
 * where the permission to post is already there (LauncherAction 12); the other path asks for the
 * permission first (AppCoroutine 6). The notifier posts each key only once.
 */
public final class PostOnceNotification implements Runnable {
    public final Object notification;

    public PostOnceNotification(Object notification) {
        this.notification = notification;
    }

    @Override
    public void run() {
        NotificationMiddleware middleware = (NotificationMiddleware) notification;
        middleware.listener.notifyOnce(middleware.event, middleware.key);
    }
}
