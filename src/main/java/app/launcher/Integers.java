package app.launcher;

import kotlin.random.Random;

/**
 * Helpers for int values; reader is the shared source of random numbers.
 */
public final class Integers {
    public static final Random reader = Random.Default;

    public static int compare(int a, int b) {
        return Integer.compare(a, b);
    }
}
