/*
 * Live seek-bar handler for the favourites text size. Each change sets the WebView zoom, saves the
 * position under WebViewPreferences and tells the shared pager that its pages changed.
 */
package app.zennotor;

import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.webkit.WebView;
import android.widget.SeekBar;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.R;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowFavList;

import pager.PageAdapter;

public final class FavTextZoomListener implements SeekBar.OnSeekBarChangeListener {
    public FavTextZoomListener(ShowFavList activity, SeekBar seekBar) {
        this.activity = activity;
        this.seekBar = seekBar;
    }

    final public ShowFavList activity;
    final public SeekBar seekBar;

    @Override
    public final void onProgressChanged(SeekBar sbar, int progress, boolean fromUser) {
        ((WebView) this.activity.findViewById(R.id.RemedyWebfav)).getSettings().setTextZoom(progress * 4);
        // The saved value is the raw bar position, not the zoom percentage, and comes from the
        // stored seek bar rather than the callback argument.
        SharedPreferences.Editor editor = ShowFavList.preferences.edit();
        editor.putInt("WebViewPreferences", this.seekBar.getProgress());
        editor.commit();
        // Tell the pager and its observers that the pages changed
        PageAdapter adapter = ShowFavList.viewPager.getAdapter();
        // The pager observer is read and called while holding the adapter's lock; the other
        // registered observers are notified after the lock is released.
        synchronized (adapter) {
            DataSetObserver observer = adapter.pagerObserver;
            if (observer != null) {
                observer.onChanged();
            }
        }
        adapter.observable.notifyChanged();
    }

    @Override
    final public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    final public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
