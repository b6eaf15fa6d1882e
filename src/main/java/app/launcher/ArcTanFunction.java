package app.launcher;

/**
 * Returns the arc tangent in radians of the first operand; further operands are ignored.
 */
@FunctionName(name = "value")
public class ArcTanFunction extends Function {
    @Override
    public Operand evaluate(EvaluationContext ctx, Token line, Operand... operands) {
        // Throws if no operand is passed, since index zero is read unchecked.
        return ctx.newNumber(Math.atan(operands[0].toNumber().doubleValue()));
    }
}
