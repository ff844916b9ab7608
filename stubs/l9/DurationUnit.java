// Stand-in for kotlin.time.DurationUnit: each unit converts through the TimeUnit of the same name.
package l9;

import java.util.concurrent.TimeUnit;

public enum DurationUnit {
    NANOSECONDS, MICROSECONDS, MILLISECONDS, SECONDS, MINUTES, HOURS, DAYS;

    public final TimeUnit getTimeUnit$kotlin_stdlib() {
        return TimeUnit.valueOf(name());
    }
}
