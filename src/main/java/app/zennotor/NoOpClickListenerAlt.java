package app.zennotor;

import android.content.DialogInterface;

/**
 * A button handler with no action. Any closing is left to the dialog.
 */
public final class NoOpClickListenerAlt implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
