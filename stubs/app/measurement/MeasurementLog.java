// Stand-in for the measurement engine's log: channels that write to android.util.Log.
package app.measurement;

import android.util.Log;

public final class MeasurementLog {
    public final Channel error = new Channel(Log.ERROR);
    public final Channel warning = new Channel(Log.WARN);
    public final Channel verbose = new Channel(Log.VERBOSE);

    /** Marks an app id in a message. */
    public static Object formatId(String appId) {
        return "'" + appId + "'";
    }

    public static final class Channel {
        public final int priority;

        public Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void logWith(Object arg, String message) {
            log(message + ": " + arg);
        }

        public void logWithArgs(Object arg, String message, Object arg2) {
            log(message + ": " + arg + ", " + arg2);
        }
    }
}
