package app.launcher;

@OperatorDefinition(precedence = 10)
public class GreaterOrEqualOperator extends ExpressionOperator {

    @Override
    public ExpressionValue evaluate(ExpressionEvaluator evaluator,
            Token functionToken, ExpressionValue... operands) {
        // Only operands 0 and 1 are read, and fewer than two throws
        // ArrayIndexOutOfBoundsException.
        return evaluator.wrapValue(operands[0].compareTo(operands[1]) >= 0);
    }
}
