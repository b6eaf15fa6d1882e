package app.launcher;

import android.content.Context;
import kotlinx.coroutines.CoroutineScope;

/** The folders of the home screen and their icons. */
public class FolderRepository {
    public final HomeScreen homeScreen;
    public final Context context;
    public final IconLoader2 iconLoader2;
    public final ResourceProvider resourceProvider;
    public final CoroutineScope coroutineScope;
    public final AppContext appContext;
    public final TaskManager taskManager;
    public final QuickSearch quickSearch;

    public FolderRepository(HomeScreen homeScreen, Context context, IconLoader2 iconLoader2, ResourceProvider resourceProvider, CoroutineScope coroutineScope, AppContext appContext, TaskManager taskManager, QuickSearch quickSearch) {
        this.homeScreen = homeScreen;
        this.context = context;
        this.iconLoader2 = iconLoader2;
        this.resourceProvider = resourceProvider;
        this.coroutineScope = coroutineScope;
        this.appContext = appContext;
        this.taskManager = taskManager;
        this.quickSearch = quickSearch;
    }
}
