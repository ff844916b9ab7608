// Stand-in for the expression evaluator's argument checks.
package app.calc;

import java.util.ArrayList;

public final class ArgChecker {
    private ArgChecker() {
    }

    /** The operator of that name; an unknown name throws IllegalArgumentException. */
    public static Operator getOperator(String name) {
        return Operator.valueOf(name);
    }

    public static void checkArgCount(Operator operator, int count, ArrayList<Value> args) {
        checkArgCount(operator.name(), count, args);
    }

    public static void checkArgCount(String name, int count, ArrayList<Value> args) {
        if (args.size() != count) {
            throw new IllegalArgumentException(name + " takes " + count + " arguments, got " + args.size());
        }
    }
}
