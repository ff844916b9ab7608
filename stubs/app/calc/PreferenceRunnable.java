// Stand-in for the flag library's reloader that runs when stored preferences change.
package app.calc;

public interface PreferenceRunnable extends Runnable {
}
