package app.launcher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;
import kotlin.random.Random;

/**
 * Collection helpers for the Java side, each one the Kotlin collections function of the same name.
 * The join functions take the mask of a default-argument call: bit 1 keeps the default separator,
 * bit 2 the default prefix, bit 4 the default postfix, bit 32 no transform.
 */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    public static Object first(Iterable items) {
        return CollectionsKt.first(items);
    }

    public static Object firstOrNull(Iterable items) {
        return CollectionsKt.firstOrNull(items);
    }

    public static Object last(List items) {
        return CollectionsKt.last(items);
    }

    public static Object removeLast(List items) {
        return CollectionsKt.removeLast(items);
    }

    public static Object single(Iterable items) {
        return CollectionsKt.single(items);
    }

    public static Object singleOrNull(Iterable items) {
        return CollectionsKt.singleOrNull(items);
    }

    public static Object getOrNull(int index, List items) {
        return CollectionsKt.getOrNull(items, index);
    }

    public static Object random(Collection items) {
        return CollectionsKt.random(items, Random.Default);
    }

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinTo(items, new StringBuilder(), separator, prefix, postfix, transform, mask).toString();
    }

    /** joinToString under its default-arguments name (mask bits: separator, prefix, postfix, ...). */
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return joinToString(items, separator, prefix, postfix, transform, mask);
    }

    public static Appendable joinTo(Iterable items, Appendable buffer, CharSequence separator, CharSequence prefix, CharSequence postfix, Function1 transform, int mask) {
        return CollectionsKt.joinTo(items, buffer, (mask & 1) != 0 ? ", " : separator, (mask & 2) != 0 ? "" : prefix,
                (mask & 4) != 0 ? "" : postfix, -1, "...", (mask & 32) != 0 ? null : transform);
    }

    public static ArrayList plus(Collection items, Iterable elements) {
        return (ArrayList) CollectionsKt.plus(items, elements);
    }

    public static ArrayList plus(Collection items, Object element) {
        return (ArrayList) CollectionsKt.plus(items, element);
    }

    public static ArrayList plusElement(Collection items, Object element) {
        return (ArrayList) CollectionsKt.plus(items, element);
    }

    public static List minus(Iterable items, Iterable elements) {
        return CollectionsKt.minus(items, elements);
    }

    public static boolean addAll(Collection items, Object[] elements) {
        return CollectionsKt.addAll(items, elements);
    }

    public static boolean addAll(Collection items, Iterable elements) {
        return CollectionsKt.addAll(items, elements);
    }

    public static List distinct(Iterable items) {
        return CollectionsKt.distinct(items);
    }

    public static List filter(Iterable items, Function1 predicate) {
        ArrayList result = new ArrayList();
        for (Object item : items) {
            if ((Boolean) predicate.invoke(item)) {
                result.add(item);
            }
        }
        return result;
    }

    public static List take(int count, Iterable items) {
        return CollectionsKt.take(items, count);
    }

    /** The first count items, as a new ArrayList (the list first, the count second). */
    public static java.util.ArrayList take(Iterable items, int count) {
        return new java.util.ArrayList(CollectionsKt.take(items, count));
    }

    public static List drop(int count, Iterable items) {
        return CollectionsKt.drop(items, count);
    }

    public static List sorted(Iterable items) {
        return CollectionsKt.sorted(items);
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        return CollectionsKt.sortedWith(items, comparator);
    }

    public static void sortWith(List items, Comparator comparator) {
        CollectionsKt.sortWith(items, comparator);
    }

    public static void sortBy(List items, Function1 selector, boolean descending) {
        Comparator comparator = (a, b) -> ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
        CollectionsKt.sortWith(items, descending ? comparator.reversed() : comparator);
    }

    public static Set toSet(Iterable items) {
        return CollectionsKt.toSet(items);
    }

    public static List toList(Iterable items) {
        return CollectionsKt.toList(items);
    }

    public static List toMutableList(Collection items) {
        return CollectionsKt.toMutableList(items);
    }

    public static ArrayList toArrayList(Collection items) {
        return new ArrayList(items);
    }

    public static int[] toIntArray(Collection items) {
        return CollectionsKt.toIntArray(items);
    }

    public static int collectionSizeOrDefault(Iterable items, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(items, defaultSize);
    }

    public static Iterable asIterable(Iterable items) {
        return items;
    }

    /** The array's elements as a new list, in order. */
    public static List toList(Object[] items) {
        return new java.util.ArrayList(java.util.Arrays.asList(items));
    }
}
