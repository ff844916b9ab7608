package app.zennotor;

import android.content.DialogInterface;

/**
 * A button handler with no action. Any closing is left to the dialog.
 */
public final class NoOpClickListenerSecond implements DialogInterface.OnClickListener {
    @Override
    final public void onClick(DialogInterface dialog, int which) {
    }
}
