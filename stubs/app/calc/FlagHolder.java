// Stand-in for the flag library's holder of a "content changed" flag.
package app.calc;

import java.util.concurrent.atomic.AtomicBoolean;

public final class FlagHolder {
    public final AtomicBoolean value = new AtomicBoolean();
}
