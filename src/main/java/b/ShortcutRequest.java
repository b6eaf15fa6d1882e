package b;

/**
 * Asks a resolver for what an app's category gives in one package (SuspendLambdaImpl body 9):
 * the resolver, the app whose category is asked, and the scope whose package it is asked in.
 */
public final class ShortcutRequest {
    public final Resolver resolver;
    public final App app;
    public final Scope scope;

    public ShortcutRequest(Resolver resolver, App app, Scope scope) {
        this.resolver = resolver;
        this.app = app;
        this.scope = scope;
    }

    /** Resolves a category within a package. */
    public interface Resolver {
        Object resolve(Object category, String packageName);
    }

    /** The app of the request: its category. */
    public static final class App {
        public final Object category;

        public App(Object category) {
            this.category = category;
        }
    }

    /** The package the request is made in. */
    public static final class Scope {
        public final String packageName;

        public Scope(String packageName) {
            this.packageName = packageName;
        }
    }
}
