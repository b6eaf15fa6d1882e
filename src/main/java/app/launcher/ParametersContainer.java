/*
 * Runtime-retained container for several FunctionParameter annotations on a single type, readable
 * by reflection.
 */
package app.launcher;

import com.ezylang.evalex.functions.FunctionParameter;
import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ParametersContainer {
    FunctionParameter[] value();
}
