/*
 * Dialog button handler that forwards any click, whichever button it came from, to
 * MainActivity.onDialogConfirm.
 */
package app.zennotor;

import android.content.DialogInterface;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.MainActivity;

public final class MainDialogClickListener implements DialogInterface.OnClickListener {

    public final MainActivity activity;

    public MainDialogClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) { this.activity.onDialogConfirm(); }
}
