// Stand-in for the expression evaluator's function base class.
package app.calc;

import java.util.ArrayList;

import eval.EvalContext;

public abstract class FunctionBase {
    /** The operators this function evaluates. */
    protected final ArrayList<Operator> fOperators = new ArrayList<>();

    public abstract Value evaluate(String name, EvalContext context, ArrayList<Value> args);

    protected final void throwUnsupported(String name) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " does not handle " + name);
    }
}
