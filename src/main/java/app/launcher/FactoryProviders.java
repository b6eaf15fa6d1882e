package app.launcher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import org.koin.core.scope.Scope;

/**
 * Builds the registry's directly bound types; kind picks which. Any kind outside 19 to 28 builds
 * the search plugin.
 */
public final class FactoryProviders implements Function2 {
    public final int kind;

    public FactoryProviders(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Scope scope = (Scope) obj;
        switch (this.kind) {
            case 19:
                return new MultiSelectionController();
            case 20:
                return new DockApp();
            case 21:
                return new IntentFactory();
            case 22:
                return new DialogFactory();
            case 23:
                // Push messaging needs the default FirebaseApp, which Firebase's start makes from the
                // project's google-services values. This build has none (and sends nothing), so push
                // messaging is off: only the debug dump's token request reads this binding.
                if (FirebaseApp.getApps((Context) scope.get(ClassRef.of(Context.class), null, null)).isEmpty()) {
                    throw new IllegalStateException("Push messaging is off: this build has no Firebase project values");
                }
                return FirebaseMessaging.getInstance();
            case 24:
                return new FileExporter();
            case 25:
                // Backups go to the backup manager through the restore model (HomeActivity casts the
                // importer's backupImporter to BackupViewModel); the handler runs on the main thread.
                return new FileImporter(new BackupViewModel((CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null),
                        scope.get(ClassRef.of(BackupManager.class), null, null)),
                        (CoroutineScope) scope.get(ClassRef.of(CoroutineScope.class), null, null),
                        new Handler(Looper.getMainLooper()));
            case 26:
                return new WorkScheduler((Context) scope.get(ClassRef.of(Context.class), null, null));
            case 27:
                return new SyncScheduler();
            case 28:
                return new CleanupWorkerFactory();
            default:
                return new SearchProvider();
        }
    }
}
