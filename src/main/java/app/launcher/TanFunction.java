/*
 * Adds an EvalEx function that reads its single "value" argument as degrees, converts it to
 * radians and returns the tangent. For example, tan(45) yields about 1.0, because 45° is π/4
 * radians.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class TanFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression parser, Token function, EvaluationValue... parameters) {
        return parser.convertDoubleValue(Math.tan(Math.toRadians(parameters[0].getNumberValue().doubleValue())));
    }
}
