/*
 * Records that observed content changed by setting a shared flag to true, whoever made the change.
 */
package app.calc;

import android.database.ContentObserver;

public final class FlagObserver extends ContentObserver {
    public final FlagHolder flag;

    public FlagObserver(FlagHolder flag) {
        // With no handler, change callbacks are not posted to any looper.
        super(null);
        this.flag = flag;
    }

    @Override
    public final void onChange(boolean selfChange) {
        flag.value.set(true);
    }
}
