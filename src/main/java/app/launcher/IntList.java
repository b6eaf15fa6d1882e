package app.launcher;

import java.util.ArrayList;

/** A growable list of ints, collected before they become an int array. */
public final class IntList extends ArrayList<Integer> {
}
