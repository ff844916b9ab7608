// Stand-in for the measurement engine's stored user property.
package app.measurement;

public final class StoredUserProperty {
    public final String name;
    public final String value;
    public final String origin;

    public StoredUserProperty(String name, String value, String origin) {
        this.name = name;
        this.value = value;
        this.origin = origin;
    }
}
