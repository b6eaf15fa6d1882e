package app.launcher;

@ParameterSpec(name = "value")
public class TanFunction2 extends Function {
    @Override
    public EvalValue evaluate(Evaluator resultFactory, Token token, EvalValue... parameters) {
        // Only the first parameter is read, taken as radians; extra parameters are ignored.
        return resultFactory.convertDouble(Math.tan(parameters[0].getNumberValue().doubleValue()));
    }
}
