package app.launcher;

import java.util.Random;

public interface RandomGenerator {
  /**
   * Produces a value from the given inputs and passes the result through the supplied
   * continuation.
   */
  Object generate(int serializationSpan, Action action, int ordinal, Random random, CompletionSink continuation);
}
