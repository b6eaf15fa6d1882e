package app.launcher;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Qualifies the executor for short, non-blocking work. */
@Retention(RetentionPolicy.RUNTIME)
public @interface LightweightQualifier {
}
