package app.launcher;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A list row that shows one line of text. */
public class ViewHolder extends RecyclerView.ViewHolder {
    public final TextView textView;

    public ViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
