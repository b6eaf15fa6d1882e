package app.launcher;

import java.util.regex.Pattern;

/**
 * Splits a given string by given delimiter returning a new list.
 */
@FunctionParameters({@FunctionParameter(name = "string"), @FunctionParameter(name = "separator")})
public class SplitFunction extends Function {

    @Override
    public ExpressionValue execute(
            final ValueResolver resolver,
            final Token token,
            final ExpressionValue... args) {
        // The separator is matched literally, not as a regex; Java's split drops trailing empty
        // strings.
        return resolver.listOf(
            args[0].asString()
                .split(Pattern.quote(args[1].asString())));
    }
}
