/*
 * Declares one suspending-style call taking two ints, a function, a Random and a continuation.
 */
package app.launcher;

import java.util.Random;
import kotlin.jvm.functions.Function1;

public interface RandomGenerator {
  Object generate(int serializationSpan, Function1 action, int ordinal, Random random, kotlin.coroutines.Continuation continuation);
}
