/*
 * Content that presents its stored value as a list through a new ListPresenter.
 */
package app.launcher;

import java.util.List;

public final class ListContent extends ContentBase {
    @Override
    public final ListPresenter createPresenter() {
        // Raw cast: a value that is not a List throws ClassCastException here.
        return new ListPresenter((List) this.value);
    }

    public ListContent(int i, Object obj) {
        super(i, obj);
    }
}
