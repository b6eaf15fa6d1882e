package app.launcher;

import com.ezylang.evalex.EvaluationException;

import java.time.LocalDate;
import java.time.ZoneId;

@FunctionParameter(name = "parameters", isVarArg = true)
public class TodayFunction extends Function {
    /**
     * Without a first argument, or with a null one, the configuration's default zone is used;
     * otherwise the string is resolved as a zone id.
     */
    private ZoneId zoneFromArguments(ExpressionContext expressionContext, Token functionToken, FunctionValue... parameterValues) throws EvaluationException {
        if (parameterValues.length <= 0 || parameterValues[0].isNull()) {
            return expressionContext.getConfiguration().getDefaultZone();
        }
        return ZoneResolver.resolveZone(functionToken, parameterValues[0].getStringValue());
    }

    @Override
    public FunctionValue evaluate(ExpressionContext expressionContext, Token functionToken, FunctionValue... parameterValues) throws EvaluationException {
        // Returns the instant of local midnight in the chosen zone; the date comes from
        // LocalDate.now() in the system zone, not the chosen one.
        return expressionContext.createValue(LocalDate.now().atStartOfDay(zoneFromArguments(expressionContext, functionToken, parameterValues)).toInstant());
    }
}
