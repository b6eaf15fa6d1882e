package app.launcher;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import de.Maxr1998.modernpreferences.preferences.CategoryHeader;
import dralalio.launcher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A settings screen: its entries and category headers in order, shown one a row; as an entry of
 * its parent screen, a click on it opens it. Toggles are stored in the app's preferences.
 */
public class PreferenceScreen extends PrefEntry {
    public static final int TYPE_HEADER = -2;
    public final Context context;
    public final SharedPreferences prefs;
    public final List<Object> items = new ArrayList<>();
    public boolean showTitle = true;
    /**
     * Whether a screen reader moves through this screen's rows one row at a time, reading each
     * row's title and summary together (true), or through the texts inside a row one by one.
     */
    public boolean accessConsiderateGroup = true;
    /** The adapter showing this screen, told when an entry changes. */
    public RecyclerView.Adapter<?> adapter;

    public PreferenceScreen(Context context, String key) {
        super(key);
        this.context = context;
        // Only the empty root page of the settings stack has no context, and no entries to store.
        prefs = context == null ? null
                : context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public void add(Object item) {
        items.add(item);
        if (item instanceof PrefEntry) ((PrefEntry) item).attach(this);
    }

    public void addEntry(Object item) {
        add(item);
    }

    public void addScreen(PreferenceScreen screen) {
        add(screen);
    }

    public void rebind(PrefEntry entry) {
        int position = items.indexOf(entry);
        if (adapter != null && position >= 0) adapter.notifyItemChanged(position);
    }

    public int getItemViewType(int position) {
        Object item = items.get(position);
        return item instanceof PrefEntry ? ((PrefEntry) item).getWidgetLayoutResource() : TYPE_HEADER;
    }

    /** A row for the view type: a header, or an entry with the widget layout the type names. */
    public MapItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(viewType == TYPE_HEADER ? R.layout.map_preference_category : R.layout.map_preference, parent, false);
        ViewGroup widgetFrame = view.findViewById(R.id.map_widget_frame);
        if (viewType > 0 && widgetFrame != null) {
            inflater.inflate(viewType, widgetFrame);
            widgetFrame.setVisibility(View.VISIBLE);
        }
        return new MapItemViewHolder(view, viewType);
    }

    public void onBindViewHolder(MapItemViewHolder holder, int position) {
        Object item = items.get(position);
        ViewCompat.setScreenReaderFocusable(holder.itemView, accessConsiderateGroup);
        if (item instanceof PrefEntry) {
            ((PrefEntry) item).onBindViewHolder(holder);
        } else {
            CategoryHeader header = (CategoryHeader) item;
            TextView title = holder.title;
            if (header.getTitleRes() != -1) title.setText(header.getTitleRes());
            else title.setText(header.getTitle());
        }
    }
}
