// Stand-in for the measurement API's event id callback.
package app.calc;

public interface EventCallback {
    void onEvent(Long eventId);
}
