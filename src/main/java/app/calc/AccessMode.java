/*
 * Names the three access modes a value can allow: reading, writing or both.
 */
package app.calc;

public enum AccessMode {
    READ_AND_WRITE,
    READ_ONLY,
    WRITE_ONLY
}
