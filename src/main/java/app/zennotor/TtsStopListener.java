/*
 * When the background task finishes, stops the companies activity's text-to-speech if it exists,
 * sets speechStopped and asks the activity to rebuild its options menu, the same steps
 * ShowCompaniesCancelListener runs on dialog cancel.
 */
package app.zennotor;

import android.speech.tts.TextToSpeech;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowCompaniesAct;

import tasks.BackgroundTask;

public final class TtsStopListener implements BackgroundTask.FinishListener {
    public TtsStopListener(ShowCompaniesAct activity) {
        this.activity = activity;
    }

    public final ShowCompaniesAct activity;

    @Override
    public final void onTaskFinished(BackgroundTask task) {
        TextToSpeech tts = activity.textToSpeech;
        if (tts != null) {
            tts.stop();
        }
        activity.speechStopped = true;
        activity.supportInvalidateOptionsMenu();
    }
}
