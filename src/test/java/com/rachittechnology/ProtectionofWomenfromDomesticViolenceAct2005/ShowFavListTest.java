/*
 * Robolectric tests for ShowFavList, which pages through favourite sections in a static viewPager,
 * with a WebView shown per page. open() marks sections 2 and 5 as favourites before building the
 * screen, while the empty case is built without them. Touch events go straight to the pager, and
 * the saved text size is read back from the static preferences. The buy test needs a MainActivity
 * first, because the screen must share MainActivity.instance's billingClient.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

import app.zennotor.LawDatabase;

@RunWith(RobolectricTestRunner.class)
public class ShowFavListTest {
	final LawDatabase db = new LawDatabase(RuntimeEnvironment.getApplication());

	ShowFavList open() throws Exception {
		db.setFavorite(2, true);
		db.setFavorite(5, true);
		return Robolectric.buildActivity(ShowFavList.class).setup().get();
	}

	static WebView page(ShowFavList act) {
		return act.findViewById(R.id.RemedyWebfav);
	}

	static AlertDialog menu(ShowFavList act, int item) {
		shadowOf(act).clickMenuItem(item);
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	/**
	 * Event time is (400 − x) / 10, so x = 400, 300, 200, 100 happen at 0, 10, 20 and 30 ms: a
	 * quick 300-pixel leftward drag that the test expects to turn the page.
	 */
	static void swipe(int action, float x) {
		ShowFavList.viewPager.dispatchTouchEvent(MotionEvent.obtain(0, (long) (400 - x) / 10, action, x, 100, 0));
	}

	/**
	 * With no favourites, the content view's only child is a TextView message. With favourites,
	 * page 0 shows section 2, and after the drag page 1 shows section 5.
	 */
	@Test
	public void showsOneFavouritePerPageAndMovesOnFlingOrSaysThereAreNone() throws Exception {
		ShowFavList empty = Robolectric.buildActivity(ShowFavList.class).setup().get();
		TextView none = (TextView) ((ViewGroup) empty.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("There are no favourites yet", none.getText().toString());

		ShowFavList act = open();
		assertTrue(shadowOf(page(act)).getLastLoadDataWithBaseURL().data.contains(db.getSection(2).sectionName));
		swipe(MotionEvent.ACTION_DOWN, 400);
		swipe(MotionEvent.ACTION_MOVE, 300);
		swipe(MotionEvent.ACTION_MOVE, 200);
		swipe(MotionEvent.ACTION_UP, 100);
		assertEquals(1, ShowFavList.viewPager.getCurrentItem());
		assertTrue(shadowOf(page(act)).getLastLoadDataWithBaseURL().data.contains(db.getSection(5).sectionName));
	}

	/**
	 * Moving the bar alone replaces the WebView with one at zoom 200, before any button is
	 * pressed. Even the negative button keeps progress 50 under WebViewPreferences.
	 */
	@Test
	public void movingTheTextSizeBarResizesThePageAtOnceAndKeepsTheSize() throws Exception {
		ShowFavList act = open();
		WebView before = page(act);
		AlertDialog dialog = menu(act, ShowFavList.MENU_TEXT_SIZE);
		((SeekBar) shadowOf(dialog).getView()).setProgress(50);
		assertNotSame(before, page(act));
		assertEquals(200, page(act).getSettings().getTextZoom());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(50, ShowFavList.preferences.getInt("WebViewPreferences", 0));
	}

	/**
	 * After a 3 s wait the first click launches the purchase, and the second, right after it, is
	 * ignored. After another 3 s the third launches again, which gives two launches of the same
	 * product id.
	 */
	@Test
	public void buyLaunchesTheAppsProductOnceWithinThreeSeconds() throws Exception {
		Robolectric.buildActivity(MainActivity.class).setup();
		ShowFavList act = open();
		assertSame(MainActivity.instance.billingClient, act.billingClient);
		SystemClock.sleep(3000);
		for (int click = 1; click <= 3; click++) {
			if (click == 3) {
				SystemClock.sleep(3000);
			}
			menu(act, ShowFavList.MENU_BUY).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
		}
		String id = "domesticviolenceactnotesandadvertisment";
		assertEquals(Arrays.asList(id, id), act.billingClient.launchedProductIds);
	}
}
