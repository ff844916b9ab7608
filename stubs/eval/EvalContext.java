// Stand-in for the expression evaluator's evaluation context.
package eval;

import app.calc.Value;

/** Resolves an operand (a literal or whatever the evaluator hands over) to the value it stands for. */
public interface EvalContext {
    Value resolve(Value operand);
}
