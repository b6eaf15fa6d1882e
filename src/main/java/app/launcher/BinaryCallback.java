package app.launcher;

import kotlin.jvm.functions.Function2;

/** A callback of two arguments, such as a clicked list item and its view. */
public interface BinaryCallback extends Function2 {
}
