/*
 * Adds an arcsine function to EvalEx expressions: it reads one numeric argument, rejects values
 * outside the closed range from -1 to 1 with an evaluation error tied to the call's token, and
 * returns Math.asin of it in radians, converted through the expression.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.EvaluationException;

import java.math.BigDecimal;

@FunctionParameter(name = "value")
public class AsinFunction extends AbstractFunction {

    private static final BigDecimal MIN_VALUE = BigDecimal.valueOf(-1L);

    @Override
    public EvaluationValue evaluate(Expression res, Token ast, EvaluationValue... params) throws EvaluationException {
        BigDecimal value = params[0].getNumberValue();

        if (value.compareTo(BigDecimal.ONE) > 0) {
            throw new EvaluationException(ast, "Illegal asinr(x) for x > 1: x = " + value);
        }
        if (value.compareTo(MIN_VALUE) < 0) {
            throw new EvaluationException(ast, "Illegal asinr(x) for x < -1: x = " + value);
        }

        // Both bounds are inclusive, so 1 yields pi/2 and -1 yields -pi/2.
        return res.convertDoubleValue(Math.asin(params[0].getNumberValue().doubleValue()));
    }

}
