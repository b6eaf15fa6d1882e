/*
 * EvalEx function of two parameters that splits the first argument's string value on the second,
 * read literally, and hands the array back to the expression.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.FunctionParameters;
import java.util.regex.Pattern;

/**
 * Splits a given string by given delimiter returning a new list.
 */
@FunctionParameters({@FunctionParameter(name = "string"), @FunctionParameter(name = "separator")})
public class SplitFunction extends AbstractFunction {

    @Override
    public EvaluationValue evaluate(
            final Expression resolver,
            final Token token,
            final EvaluationValue... args) {
        // Pattern.quote removes regex meaning, so "a.b.c" split on "." gives a, b, c; String.split
        // drops trailing empty pieces, so "a,b," split on "," gives a, b.
        return resolver.convertValue(
            args[0].getStringValue()
                .split(Pattern.quote(args[1].getStringValue())));
    }
}
