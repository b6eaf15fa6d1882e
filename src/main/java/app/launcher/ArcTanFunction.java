/*
 * Expression-library function that returns the arc tangent of its single numeric argument.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class ArcTanFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression ctx, Token line, EvaluationValue... operands) {
        // Math.atan gives radians between -π/2 and π/2, after the operand is narrowed to double;
        // for example, 1 gives about 0.785.
        return ctx.convertDoubleValue(Math.atan(operands[0].getNumberValue().doubleValue()));
    }
}
