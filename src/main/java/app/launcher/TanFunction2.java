/*
 * EvalEx function that takes one numeric parameter and returns its tangent; Math.tan reads the
 * argument as radians, and the result is converted back through the expression's value factory.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class TanFunction2 extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression resultFactory, Token token, EvaluationValue... parameters) {
        return resultFactory.convertDoubleValue(Math.tan(parameters[0].getNumberValue().doubleValue()));
    }
}
