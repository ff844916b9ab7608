/*
 * Static helpers that read and write one private SharedPreferences file, along with an ad-display
 * counter kept in that file and a formatter for today's date. Every write uses commit, so it
 * finishes before the method returns.
 */
package app.zennotor;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Helper to store / retrieve various data by using shared prefs
 */
public final class PrefsHelper {

	public static boolean shouldShowAd(Context context) {

		int AdLoadCnt = context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).getInt("AdLoadCnt", 0);

		// Starting from 0, the first five calls store 1 to 5 and return false; each later call
		// sees 5, returns true and stores 5 again, so a larger stored value is pulled back to 5.
		if (AdLoadCnt >= 5) {

			SharedPreferences.Editor editor = context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).edit();

			editor.putInt("AdLoadCnt", 5);

			editor.commit();


			return true;
		} else {

			SharedPreferences.Editor editor = context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).edit();

			AdLoadCnt = AdLoadCnt + 1;

			editor.putInt("AdLoadCnt", AdLoadCnt);

			editor.commit();

			return false;
		}

	}

	public static void putString(Context context, String key, String value) {

		SharedPreferences.Editor editor = context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).edit();

		editor.putString(key, value);

		editor.commit();

	}

	public static void putBoolean(Context context, String key, boolean value) {

		SharedPreferences.Editor editor = context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).edit();

		editor.putBoolean(key, value);

		editor.commit();

	}

	public static String today() {


		// The pattern gives a two-digit day, the month's short name in the default locale and a
		// four-digit year, joined by hyphens.
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");

		return dateFormat.format(new Date());

	}

	public static String getString2(Context context, String sectionLabel) {

		// A missing key reads back as an empty string here and as false in getBoolean2.
		return context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).getString(sectionLabel, "");
	}

	public static Boolean getBoolean2(Context context, String sectionLabel) {

		return context.getSharedPreferences("domesticviolenceactnotesandadvertisment", 0).getBoolean(sectionLabel, false);
	}

}
