/*
 * Holds a position together with a name string and a value string, all public and mutable.
 */
package app.zennotor;

public final class TextEntry {
    public int position = 0;
    public String name = "";
    public String value = "";

    public TextEntry(int position, String name, String value) {
        this.name = name;
        this.value = value;
        this.position = position;
    }
}
