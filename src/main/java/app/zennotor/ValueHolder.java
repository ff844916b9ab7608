/*
 * Wraps one mutable String value, set by the constructor.
 */
package app.zennotor;

public final class ValueHolder {
	public String value = "";

	public ValueHolder(String value) {
		this.value = value;
	}
}
