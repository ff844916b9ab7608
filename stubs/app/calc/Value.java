// Stand-in for the expression evaluator's value type.
package app.calc;

public interface Value {
    double toNumber();

    String toStringValue();
}
