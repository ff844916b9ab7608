// Stand-in for the mobile ads banner (AdView): a plain placeholder labelled "Advertisement".
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class AdPlaceholder {
    public static TextView show(Activity activity, ViewGroup container) {
        TextView ad = new TextView(activity);
        ad.setText("Advertisement");
        container.addView(ad);
        return ad;
    }
}
