// Stand-in for the expression evaluator's number value.
package app.calc;

public final class NumberValue implements Value {
    private final double number;

    public NumberValue(double number) {
        this.number = number;
    }

    @Override
    public double toNumber() {
        return number;
    }

    /** Whole numbers print without a fraction. */
    @Override
    public String toStringValue() {
        return number == Math.rint(number) && !Double.isInfinite(number)
                ? Long.toString((long) number) : Double.toString(number);
    }
}
