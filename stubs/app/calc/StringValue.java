// Stand-in for the expression evaluator's string value.
package app.calc;

public final class StringValue implements Value {
    private final String text;

    public StringValue(String text) {
        this.text = text;
    }

    /** The number the text spells, or NaN when it spells none. */
    @Override
    public double toNumber() {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    @Override
    public String toStringValue() {
        return text;
    }
}
