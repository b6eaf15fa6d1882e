package app.launcher;

@FunctionParam(
        name = "value"
)
public class CosineFunction extends Function {
    @Override
    public ExpressionValue evaluate(ExpressionContext expression, Token token, ExpressionValue... args) {
        // The argument is taken in degrees.
        double x = args[0].numberValue().doubleValue();
        return expression.toNumber(Math.cos(Math.toRadians(x)));
    }
}
