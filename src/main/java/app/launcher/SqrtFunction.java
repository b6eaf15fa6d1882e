package app.launcher;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.MathContext;

@FunctionParam(name = "value", nonNegative = true)
public class SqrtFunction extends Function {
    @Override
    public Value evaluate(EvaluationContext evaluationContext, Token token, Value... valueArr) {
        BigDecimal decimal = valueArr[0].toDecimal();
        MathContext mathContext = evaluationContext.getConfig().getMathContext();
        // Zero returns at once; the Newton step below would otherwise divide by zero.
        if (decimal.compareTo(BigDecimal.ZERO) == 0) {
            return evaluationContext.newNumber(BigDecimal.ZERO);
        }
        // Newton iteration on the value scaled to twice the precision
        BigInteger bigInteger = decimal.movePointRight(mathContext.getPrecision() << 1).toBigInteger();
        // The first guess is about the square root by bit length, which keeps the iteration count
        // low.
        BigInteger shiftRight = bigInteger.shiftRight((bigInteger.bitLength() + 1) >> 1);
        while (true) {
            BigInteger shiftRight2 = shiftRight.add(bigInteger.divide(shiftRight)).shiftRight(1);
            Thread.yield();
            BigInteger abs = shiftRight2.subtract(shiftRight).abs();
            // Stops once a step changes the guess by at most 1, since integer division can make it
            // bounce between neighbours.
            if (abs.compareTo(BigInteger.ZERO) == 0 || abs.compareTo(BigInteger.ONE) == 0) {
                return evaluationContext.newNumber(new BigDecimal(shiftRight2, mathContext.getPrecision()));
            }
            shiftRight = shiftRight2;
        }
    }
}
