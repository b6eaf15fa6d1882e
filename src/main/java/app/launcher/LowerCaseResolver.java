package app.launcher;

@FunctionName(name = "value")
public class LowerCaseResolver extends Function {
    @Override
    public Value resolve(EvaluationContext context, Token token, Value... args) {
        // Only the first argument is read; an empty argument list throws
        // ArrayIndexOutOfBoundsException.
        return context.stringValue(args[0].asString().toLowerCase());
    }
}
