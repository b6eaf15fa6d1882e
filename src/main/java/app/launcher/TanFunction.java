package app.launcher;

@NamedParameter(name = "value")
public class TanFunction extends Function {
    @Override
    public Operand calculate(Parser parser, Token function, Operand... parameters) {
        // The argument is taken in degrees; for example 45 gives about 1.0.
        return parser.createNumber(Math.tan(Math.toRadians(parameters[0].getNumber().doubleValue())));
    }
}
