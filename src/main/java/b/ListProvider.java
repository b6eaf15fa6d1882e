package b;

import java.util.List;

import kotlin.collections.EmptyList;

/** Loads the list a request asks for; a request that loads nothing gives the empty list. */
public final class ListProvider {
    private ListProvider() {
    }

    public static List load(LoadRequest request) {
        List list = request.load();
        return list != null ? list : EmptyList.INSTANCE;
    }
}
