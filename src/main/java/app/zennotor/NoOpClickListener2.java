package app.zennotor;

import android.content.DialogInterface;

/**
 * Dialog click listener whose handler does nothing for any button.
 */
public final class NoOpClickListener2 implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
