package app.launcher;

@FunctionInfo(name = "value")
public class UpperCaseFunction extends ValueResolverBase {
    @Override
    public ScriptValue evaluate(EvalContext ctx, Token callSite, ScriptValue... args) {
        // Reads only the first argument; an empty argument array throws
        // ArrayIndexOutOfBoundsException. Case mapping uses the default locale.
        return ctx.ofString(args[0].asString().toUpperCase());
    }
}
