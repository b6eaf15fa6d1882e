package app.launcher;

import kotlin.jvm.functions.Function2;

/**
 * A function of two arguments; one class often holds many bodies, picked by a tag.
 */
public interface BinaryFunction extends Function2 {
}
