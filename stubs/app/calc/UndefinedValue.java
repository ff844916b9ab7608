// Stand-in for the expression evaluator's undefined value.
package app.calc;

public final class UndefinedValue implements Value {
    @Override
    public double toNumber() {
        return Double.NaN;
    }

    @Override
    public String toStringValue() {
        return "undefined";
    }
}
