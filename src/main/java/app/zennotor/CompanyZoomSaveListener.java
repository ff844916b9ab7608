/*
 * Dialog button handler that stores the seek bar's current position in the companies activity's
 * preferences under WebViewPreferences and then closes the dialog.
 */
package app.zennotor;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowCompaniesAct;

public final class CompanyZoomSaveListener implements DialogInterface.OnClickListener {
    public final ShowCompaniesAct activity;
    public final SeekBar seekBar;

    public CompanyZoomSaveListener(ShowCompaniesAct activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = activity.preferences.edit();
        editor.putInt("WebViewPreferences", seekBar.getProgress());
        // commit writes synchronously, so the value is stored before the dialog is dismissed.
        editor.commit();
        dialog.dismiss();
    }
}
