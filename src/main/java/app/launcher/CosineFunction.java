/*
 * Adds a cosine function to EvalEx expressions, taking one parameter named value.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(
        name = "value"
)
public class CosineFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... args) {
        // The argument is taken in degrees.
        double x = args[0].getNumberValue().doubleValue();
        // Degrees go to radians before Math.cos, so 60 gives about 0.5, which is converted back
        // into an expression value.
        return expression.convertDoubleValue(Math.cos(Math.toRadians(x)));
    }
}
