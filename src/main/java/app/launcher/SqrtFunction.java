/*
 * Provides a square root function for EvalEx expressions and declares its single parameter
 * non-negative. The input is scaled to an integer by twice the configured precision, its integer
 * square root is found by Newton's method, and the root is scaled back by the precision.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.AbstractFunction;
import com.ezylang.evalex.functions.FunctionParameter;
import com.ezylang.evalex.parser.Token;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

@FunctionParameter(name = "value", nonNegative = true)
public class SqrtFunction extends AbstractFunction {
    @Override
    public EvaluationValue evaluate(Expression evaluationContext, Token token, EvaluationValue... valueArr) {
        BigDecimal decimal = valueArr[0].getNumberValue();
        MathContext mathContext = evaluationContext.getConfiguration().getMathContext();
        // Zero returns early, which also keeps the loop below from dividing by a first guess of
        // zero.
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return evaluationContext.convertValue(BigDecimal.ZERO);
        }
        // Newton iteration on the value scaled to twice the precision
        BigInteger bigInteger = decimal.movePointRight(mathContext.getPrecision() << 1).toBigInteger();
        // The first guess shifts the integer right by half its bit length; for 2 at precision 2
        // the integer is 20000, which has 15 bits, so the guess is 20000 >> 8 = 78.
        BigInteger shiftRight = bigInteger.shiftRight((bigInteger.bitLength() + 1) >> 1);
        while (true) {
            BigInteger shiftRight2 = shiftRight.add(bigInteger.divide(shiftRight)).shiftRight(1);
            Thread.yield();
            BigInteger abs = shiftRight2.subtract(shiftRight).abs();
            // Stopping when two successive guesses differ by 0 or 1 also ends the loop if it
            // swings between neighbours; in the example the guesses run 78, 167, 143, 141, 141,
            // and 141 at scale 2 gives 1.41.
            if (abs.compareTo(BigInteger.ZERO) == 0 || abs.compareTo(BigInteger.ONE) == 0) {
                return evaluationContext.convertValue(new BigDecimal(shiftRight2, mathContext.getPrecision()));
            }
            shiftRight = shiftRight2;
        }
    }
}
