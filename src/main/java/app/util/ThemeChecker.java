/*
 * Decides whether a stored theme name is a given theme by comparing it with the resource's text; a
 * null name never matches.
 */
package app.util;

import android.content.Context;

/**
 * Compares a stored theme name with the theme name held in a string resource.
 */
public final class ThemeChecker {

    /**
     * True when the name equals the text of the string resource.
     */
    public static boolean isTheme(Context context, int stringRes, String name) {
        return context.getResources().getString(stringRes).equals(name);
    }
}
