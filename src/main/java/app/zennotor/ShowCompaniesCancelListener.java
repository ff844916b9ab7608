/*
 * On dialog cancel, stops any text-to-speech playback on the companies activity, marks speech as
 * stopped and asks the activity to rebuild its options menu.
 */
package app.zennotor;

import android.content.DialogInterface;
import android.speech.tts.TextToSpeech;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowCompaniesAct;

public final class ShowCompaniesCancelListener implements DialogInterface.OnCancelListener {
    public ShowCompaniesCancelListener(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    public final ShowCompaniesAct activity;

    @Override
    public final void onCancel(DialogInterface dialog) {
        TextToSpeech tts = activity.textToSpeech;
        // A null engine is skipped, but the flag and menu refresh still run.
        if (tts != null) {
            tts.stop();
        }
        activity.speechStopped = true;
        activity.supportInvalidateOptionsMenu();
    }
}
