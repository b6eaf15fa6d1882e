/*
 * An EvalEx infix operator at precedence 10 that yields a boolean value for operand one greater
 * than or equal to operand two.
 */
package app.launcher;

import com.ezylang.evalex.Expression;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.AbstractOperator;
import com.ezylang.evalex.operators.InfixOperator;
import com.ezylang.evalex.parser.Token;

@InfixOperator(precedence = 10)
public class GreaterOrEqualOperator extends AbstractOperator {

    @Override
    public EvaluationValue evaluate(Expression evaluator,
            Token functionToken, EvaluationValue... operands) {
        // Operands 5 and 5 give compareTo 0, so 0 >= 0 yields true.
        return evaluator.convertValue(operands[0].compareTo(operands[1]) >= 0);
    }
}
