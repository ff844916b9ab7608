// Stand-in for the flag library's source of stored values.
package app.calc;

public interface PreferenceSource {
    Object getValue(String key);
}
