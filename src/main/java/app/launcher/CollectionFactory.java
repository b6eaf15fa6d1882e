package app.launcher;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * List factories for the Java side: the Kotlin runtime's listOf family, and its list builder, which
 * collects items in a mutable list and then freezes that same list as read-only.
 */
public final class CollectionFactory {
    private CollectionFactory() {
    }

    public static List listOf(Object... items) {
        return CollectionsKt.listOf(items);
    }

    public static ArrayList arrayListOf(Object... items) {
        return CollectionsKt.arrayListOf(items);
    }

    public static List mutableListOf(Object... items) {
        return CollectionsKt.mutableListOf(items);
    }

    public static List newList() {
        return CollectionsKt.createListBuilder();
    }

    public static List build(List builder) {
        return CollectionsKt.build(builder);
    }

    public static int lastIndexOf(List items) {
        return CollectionsKt.getLastIndex(items);
    }

    public static int binarySearch(List items, Object element, Comparator comparator) {
        return CollectionsKt.binarySearch(items, element, comparator, 0, items.size());
    }

    public static void throwIndexOverflow() {
        CollectionsKt.throwIndexOverflow();
    }

    public static void throwCountOverflow() {
        CollectionsKt.throwCountOverflow();
    }

    /** Marks a holder that has no value yet, so that any first value counts as new. */
    public static final Object UNSET = new b.Symbol("UNSET", 0);
}
