/*
 * Adds a one-argument expression function whose result is the argument's string value in lower
 * case, turned back into an evaluation value.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class LowerCaseResolver extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression context, Token token, EvaluationValue... args) {
        // toLowerCase with no locale uses the device's default locale, so the same input can give
        // different results on different devices.
        return context.convertValue(args[0].getStringValue().toLowerCase());
    }
}
