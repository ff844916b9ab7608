/*
 * Dialog button handler that saves the seek bar position to ShowFavList's static preferences under
 * WebViewPreferences, the same key FavTextZoomListener writes on every change, then closes the
 * dialog.
 */
package app.zennotor;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.widget.SeekBar;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowFavList;

public final class FavTextZoomSaveListener implements DialogInterface.OnClickListener {
    public FavTextZoomSaveListener(SeekBar seekBar) {
        this.seekBar = seekBar;
    }

    public final SeekBar seekBar;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor editor = ShowFavList.preferences.edit();
        editor.putInt("WebViewPreferences", seekBar.getProgress());
        // commit finishes the write before the dismiss.
        editor.commit();
        dialog.dismiss();
    }
}
