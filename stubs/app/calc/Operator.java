// Stand-in for the expression evaluator's operator list.
package app.calc;

/** Operators, looked up by name; EQUAL is one that other functions than the arithmetic one handle. */
public enum Operator {
    ADD,
    DIVIDE,
    MODULUS,
    MULTIPLY,
    NEGATE,
    POST_DECREMENT,
    POST_INCREMENT,
    PRE_DECREMENT,
    PRE_INCREMENT,
    SUBTRACT,
    EQUAL
}
