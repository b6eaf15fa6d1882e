package app.launcher;

/** A row of the home list: a list item placed by its rank; span 12 fills the row's width. */
public interface HomeItem extends Ranked {
    int getSpanCount();
}
