/*
 * Starts MainActivity under Robolectric and makes it visible, so its ListView lays out rows. It
 * then prints the screen title and the description text of each laid-out row.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app under Robolectric and prints what the main screen shows (README: start command).
 * Not matched by surefire's test patterns, so only an explicit -Dtest=StartApp runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().visible().get();
        ListView list = (ListView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("== " + activity.getTitle());
        // getChildCount counts only rows that were laid out, which is why visible() is called
        // during setup.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.demo_list_item_description);
            System.out.println("  " + row.getText());
        }
    }
}
