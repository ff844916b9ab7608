/*
 * Checks ArithmeticFunction.evaluate through a helper that passes an operator name, an identity
 * evaluation context and a mutable list of operands. The cases cover numeric results, string
 * concatenation in ADD, the identity of the values that the increment and decrement operators
 * return, and the exceptions for a wrong operand count or an operator this function does not
 * handle.
 */
package app.calc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import eval.EvalContext;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Test;

public class ArithmeticFunctionTest {
    private final ArithmeticFunction f = new ArithmeticFunction();
    /**
     * Returns each value it is given, unchanged.
     */
    private final EvalContext ctx = v -> v;

    private Value eval(String op, Value... args) {
        return f.evaluate(op, ctx, new ArrayList<>(Arrays.asList(args)));
    }

    private static Value n(double d) {
        return new NumberValue(d);
    }

    @Test
    public void addAddsNumbersAndConcatenatesStringOrUndefined() {
        assertEquals(5, eval("ADD", n(2), n(3)).toNumber(), 0);
        // A string or undefined operand makes ADD concatenate text instead of adding: 2 and
        // undefined give "2undefined".
        assertEquals("a2", eval("ADD", new StringValue("a"), n(2)).toStringValue());
        assertEquals("2undefined", eval("ADD", n(2), new UndefinedValue()).toStringValue());
    }

    @Test
    public void otherArithmetic() {
        assertEquals(4, eval("SUBTRACT", n(7), n(3)).toNumber(), 0);
        assertEquals(21, eval("MULTIPLY", n(7), n(3)).toNumber(), 0);
        assertEquals(3.5, eval("DIVIDE", n(7), n(2)).toNumber(), 0);
        assertEquals(1, eval("MODULUS", n(7), n(3)).toNumber(), 0);
        assertEquals(-7, eval("NEGATE", n(7)).toNumber(), 0);
    }

    @Test
    public void incrementsAndDecrementsReturnTheirOperand() {
        Value a = n(4);
        // assertSame requires the very operand object back, not an equal new value.
        assertSame(a, eval("PRE_INCREMENT", a));
        assertSame(a, eval("PRE_DECREMENT", a));
        assertSame(a, eval("POST_INCREMENT", a, n(1)));
        assertSame(a, eval("POST_DECREMENT", a, n(1)));
    }

    @Test
    public void wrongArgumentCountOrUnhandledOperatorThrows() {
        assertThrows(IllegalArgumentException.class, () -> eval("ADD", n(1)));
        assertThrows(IllegalArgumentException.class, () -> eval("PRE_INCREMENT", n(1), n(2)));
        // EQUAL has the right count but is refused with UnsupportedOperationException, unlike the
        // count mismatches above.
        assertThrows(UnsupportedOperationException.class, () -> eval("EQUAL", n(1), n(1)));
    }
}
