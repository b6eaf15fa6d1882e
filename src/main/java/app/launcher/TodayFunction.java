/*
 * EvalEx function that returns the start of today as an Instant in the zone given by its optional
 * first argument, or in the configured zone.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;
import com.ezylang.evalex.functions.datetime.ZoneIdConverter;
import com.ezylang.evalex.EvaluationException;

import java.time.LocalDate;
import java.time.ZoneId;

@FunctionParameter(name = "parameters", isVarArg = true)
public class TodayFunction extends AbstractFunction {
    /**
     * With no arguments, or a null first argument, the expression's configured zone is used;
     * otherwise the first argument's string is converted to a ZoneId.
     */
    private ZoneId zoneFromArguments(Expression expressionContext, Token functionToken, EvaluationValue... parameterValues) throws EvaluationException {
        if (parameterValues.length <= 0 || parameterValues[0].isNullValue()) {
            return expressionContext.getConfiguration().getZoneId();
        }
        return ZoneIdConverter.convert(functionToken, parameterValues[0].getStringValue());
    }

    @Override
    public EvaluationValue evaluate(Expression expressionContext, Token functionToken, EvaluationValue... parameterValues) throws EvaluationException {
        // LocalDate.now() reads the date from the system default zone, and only the midnight is
        // computed in the chosen zone. With zone "UTC", that day's midnight UTC is returned as an
        // Instant and then converted to an EvaluationValue.
        return expressionContext.convertValue(LocalDate.now().atStartOfDay(zoneFromArguments(expressionContext, functionToken, parameterValues)).toInstant());
    }
}
