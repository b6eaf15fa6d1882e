/*
 * An EvalEx function with one parameter, value, that returns its string form upper-cased under the
 * default locale, converted back by the calling expression.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;

@FunctionParameter(name = "value")
public class UpperCaseFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression ctx, Token callSite, EvaluationValue... args) {
        return ctx.convertValue(args[0].getStringValue().toUpperCase());
    }
}
