package app.launcher;

import android.animation.StateListAnimator;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Stack;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Shows the settings page on top of its stack of pages, an entry a row; a click on a page entry
 * opens that page, back closes it. The stack's bottom is always the empty root page.
 */
public final class SettingsAdapter extends RecyclerView.Adapter<MapItemViewHolder> {
    /** Which adapter shows settings now, so that only it reacts. */
    public static final class Registry {
        public SettingsAdapter activeAdapter;
    }

    /** Tells the adapter that the page on top changed. */
    public final class ChangeNotifier {
        public void notifyChanged() {
            screenStack.peek().adapter = SettingsAdapter.this;
            notifyDataSetChanged();
            // The header names the page on top, as SettingsScreen names the page it opens with.
            if (owner != null) ((android.widget.TextView) owner.rootView.findViewById(dralalio.launcher.R.id.header_text_view)).setText(screenStack.peek().getTitle(owner.activity));
        }
    }

    public static final Registry registry = new Registry();
    public static final Lazy<PreferenceScreen> rootPage = LazyKt.lazy(() -> new PreferenceScreen(null, ""));
    public final Stack<PreferenceScreen> screenStack = new Stack<>();
    public final ChangeNotifier changeNotifier = new ChangeNotifier();
    public StateListAnimator selectionAnimator;
    public SettingsScreen owner;

    public SettingsAdapter() {
        screenStack.push(rootPage.getValue());
    }

    public Registry getRegistry() {
        return registry;
    }

    public void openScreen(PreferenceScreen screen) {
        if (owner != null) owner.viewModel.openPages.add(screen.key);
        screenStack.push(screen);
        changeNotifier.notifyChanged();
    }

    /** Closes the page on top; false when only the root and the first page are left. */
    public boolean goBack() {
        if (screenStack.size() <= 2) return false;
        if (owner != null) owner.viewModel.openPages.remove(screenStack.size() - 3);
        screenStack.pop().adapter = null;
        changeNotifier.notifyChanged();
        return true;
    }

    @Override
    public int getItemCount() {
        return screenStack.peek().items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return screenStack.peek().getItemViewType(position);
    }

    @Override
    public MapItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MapItemViewHolder holder = screenStack.peek().onCreateViewHolder(parent, viewType);
        if (selectionAnimator != null && viewType != PreferenceScreen.TYPE_HEADER) {
            holder.itemView.setStateListAnimator(selectionAnimator.clone());
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(MapItemViewHolder holder, int position) {
        PreferenceScreen page = screenStack.peek();
        page.onBindViewHolder(holder, position);
        Object item = page.items.get(position);
        if (!(item instanceof PrefEntry)) return;
        PrefEntry entry = (PrefEntry) item;
        holder.itemView.setOnClickListener(entry.enabled ? v -> {
            if (entry instanceof PreferenceScreen && entry.onClick == null) openScreen((PreferenceScreen) entry);
            else entry.performClick(holder);
        } : null);
    }
}
