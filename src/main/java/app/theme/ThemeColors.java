/*
 * Maps the theme name saved in preferences to per-theme colors, drawables and style ids, and also
 * holds a set of unrelated static helpers for index checks, bundles, lists, a future bridge and
 * coroutine continuations. Every theme getter except getSingleNodeColor starts by calling
 * getThemeName, which reads the "ThemeSelected" preference through PrefsHelper and falls back to
 * the AppThemeDefault string when the stored value is empty. Each getter then walks the same
 * six-branch chain through ThemeChecker.isTheme in a fixed order (default, Black, night mode,
 * royal blue, lime, teal) and takes the first match, using the default resource when none match.
 * The Hex getters drop the alpha byte and format the rest as a #RRGGBB string, while the int
 * getters return the full ARGB value. No theme state is kept between calls, so each call reads the
 * preference again and sees a theme change at once.
 */
package app.theme;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MotionEvent;

import androidx.concurrent.futures.Completer;
import androidx.concurrent.futures.SafeFuture;

import com.google.common.base.Strings;
import com.google.firebase.analytics.connector.internal.AnalyticsConnectorRegistrar;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.R;

import app.zennotor.PrefsHelper;
import app.util.ThemeChecker;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.time.DurationUnit;

import kotlinx.coroutines.Active;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CompletedContinuation;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.internal.DispatchedContinuation;

/**
 * Implementing ComponentFactory lets an instance be handed a ComponentContainer through create;
 * every other member is static and is used without an instance.
 */
public class ThemeColors implements ComponentFactory {
    /**
     * Resolves the about-screen background color for the saved theme and returns it as a #RRGGBB
     * string. The branches are tested top to bottom and the first one for which
     * ThemeChecker.isTheme returns true picks the resource, so if two theme strings ever matched
     * the same name, the earlier branch would win.
     */
    public static String getAboutBackgroundHex(Context context) {
        // Left unassigned here because every branch, including the final else, assigns it before
        // the format call, which the compiler checks through definite assignment.
        int colorValue;
        // Read once so that all six isTheme tests compare against the same name, even if the
        // preference changes while the chain runs.
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        // The default branch and the else branch load the same resource, so a saved name that
        // matches no known theme looks exactly like the default theme.
        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_background_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_background_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_background_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_background_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_background_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_background_color_teal);
        } else {
            // Fallback to default color
            colorValue = resources.getColor(R.color.about_background_color_default);
        }

        // The mask keeps the low 24 bits and drops alpha, and %06X pads to six uppercase hex
        // digits. For example 0xFF336699 becomes "#336699" and 0x800000FF becomes "#0000FF", so
        // any transparency in the color resource is lost.
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the resource id of the style for the saved theme by looking the style up by name at
     * run time with getIdentifier in this app's package. Resources.getIdentifier returns 0 when no
     * style of that name exists, so renaming a style in XML without updating the string here
     * yields 0 rather than a build error.
     */
    public static int getThemeStyleId(Context context) {
        String selectedTheme = getThemeName(context);

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            // The default theme maps to the style named "AppTheme", not to a name built from the
            // AppThemeDefault string, and the final else uses the same name.
            return context.getResources().getIdentifier("AppTheme", "style", context.getPackageName());
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeBlack", "style", context.getPackageName());
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeNightMode", "style", context.getPackageName());
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeRoyalBlue", "style", context.getPackageName());
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeLime", "style", context.getPackageName());
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return context.getResources().getIdentifier("AppThemeTeal", "style", context.getPackageName());
        } else {
            // Fallback to default theme
            return context.getResources().getIdentifier("AppTheme", "style", context.getPackageName());
        }
    }

    /**
     * Returns the background drawable for the show-author button under the saved theme, loaded
     * with the single-argument getDrawable, so no Theme is passed for resolving theme attributes
     * inside the drawable.
     */
    public static Drawable getShowAuthorButtonDrawable(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        // Same order of tests as the color getters; the first matching theme name decides the
        // drawable, and an unknown name falls through to the default button_show_author drawable.
        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getDrawable(R.drawable.button_show_author);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getDrawable(R.drawable.button_show_author_black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getDrawable(R.drawable.button_show_author_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getDrawable(R.drawable.button_show_author_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getDrawable(R.drawable.button_show_author_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getDrawable(R.drawable.button_show_author_teal);
        } else {
            // Fallback to default drawable
            return resources.getDrawable(R.drawable.button_show_author);
        }
    }

    /**
     * Returns the show-author button text color as a full ARGB int, alpha included, unlike the Hex
     * getters that mask it off; callers can pass the result straight to setTextColor-style APIs.
     */
    public static int getShowAuthorButtonTextColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.show_author_button_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.show_author_button_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.show_author_button_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.show_author_button_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.show_author_button_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.show_author_button_text_color_teal);
        } else {
            // Fallback to default color
            return resources.getColor(R.color.show_author_button_text_color_default);
        }
    }

    /**
     * Returns the primary color for the saved theme as an ARGB int. Each theme has its own
     * resource here, and an unknown name falls back to colorPrimaryDefault.
     */
    public static int getPrimaryColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.colorPrimaryDefault);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.colorPrimaryBlack);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.colorPrimaryNightMode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.colorPrimaryRoyalBlue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.colorPrimaryLime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            // The teal resource is named colorPrimaryteal with a lowercase t, unlike the other
            // entries in this chain, so a rename must follow that exact spelling.
            return resources.getColor(R.color.colorPrimaryteal);
        } else {
            // Fallback to default color
            return resources.getColor(R.color.colorPrimaryDefault);
        }
    }

    /**
     * Returns the main screen background drawable for the saved theme, one gradient drawable per
     * theme, with the default gradient for an unknown name.
     */
    public static Drawable getMainBackgroundDrawable(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_main_gradient);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_main_gradient_black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_main_gradient_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_main_gradient_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_main_gradient_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_main_gradient_teal);
        } else {
            // Fallback to default drawable
            return resources.getDrawable(R.drawable.background_main_gradient);
        }
    }

    /**
     * Unlike the other theme getters, this one takes the theme name from the caller instead of
     * reading preferences, so a caller can ask for the node color of any theme. Passing
     * getThemeName(context) gives the same result the other getters would for the saved theme.
     */
    public static int getSingleNodeColor(Context context, String selectedTheme) {
        Resources resources = context.getResources();

        // The context is still needed here because ThemeChecker.isTheme receives it alongside the
        // string resource id, and the color itself is loaded through its Resources.
        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.default_single_node);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.default_single_node_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.default_single_node_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.default_single_node_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.default_single_node_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.default_single_node_teal);
        } else {
            return resources.getColor(R.color.default_single_node); // Default fallback
        }
    }

    /**
     * Returns the heading text color for the notes screen as an ARGB int, chosen by the same
     * six-way chain with the default color when nothing matches.
     */
    public static int getNotesHeadingTextColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_text_color_teal);
        } else {
            return resources.getColor(R.color.notes_heading_text_color_default);
        }
    }

    /**
     * Companion to getNotesHeadingTextColor for the secondary heading line; both use the same
     * theme order, so a theme added to one chain must be added to the other to keep them in step.
     */
    public static int getNotesHeadingSubTextColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_sub_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_sub_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_sub_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_sub_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_sub_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.notes_heading_sub_text_color_teal);
        } else {
            return resources.getColor(R.color.notes_heading_sub_text_color_default);
        }
    }

    /**
     * Returns the personal note background drawable for the saved theme, falling back to
     * background_personal_note when the name matches no branch.
     */
    public static Drawable getPersonalNoteDrawable(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_personal_note);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_personal_note_black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_personal_note_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_personal_note_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_personal_note_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getDrawable(R.drawable.background_personal_note_teal);
        } else {
            // Fallback to default drawable
            return resources.getDrawable(R.drawable.background_personal_note);
        }
    }

    /**
     * Returns the popup header text color as an ARGB int using the same ordered branch chain as
     * the other getters.
     */
    public static int getPopupHeaderTextColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.popup_header_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.popup_header_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.popup_header_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.popup_header_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.popup_header_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.popup_header_text_color_teal);
        } else {
            // Default fallback
            return resources.getColor(R.color.popup_header_text_color_default);
        }
    }

    /**
     * Returns the popup body text color as an ARGB int; the branch order and the default fallback
     * match the rest of the class.
     */
    public static int getPopupContentTextColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.popup_content_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.popup_content_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.popup_content_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.popup_content_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.popup_content_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.popup_content_text_color_teal);
        } else {
            // Default fallback
            return resources.getColor(R.color.popup_content_text_color_default);
        }
    }

    /**
     * Returns the color for the powered-by text as an ARGB int, one resource per theme, default
     * when no branch matches.
     */
    public static int getPoweredByColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            return resources.getColor(R.color.powered_by_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            return resources.getColor(R.color.powered_by_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            return resources.getColor(R.color.powered_by_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            return resources.getColor(R.color.powered_by_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            return resources.getColor(R.color.powered_by_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            return resources.getColor(R.color.powered_by_color_teal);
        } else {
            // Default fallback
            return resources.getColor(R.color.powered_by_color_default);
        }
    }

    /**
     * Returns the about-screen text color as a #RRGGBB string. This getter and the Hex getters
     * after it load the default color first and let a matching branch overwrite it, so there is no
     * else branch; the result is the same as the else form used above.
     */
    public static String getAboutTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        // Loaded before the chain so that colorValue already holds the fallback when no branch
        // matches; under the default theme the same resource is read twice, with no change to the
        // result.
        int colorValue = resources.getColor(R.color.about_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.about_text_color_teal);
        }

        // Alpha is dropped here as in every Hex getter: 0xFF1A1A1A yields "#1A1A1A".
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the title text color as a #RRGGBB string, starting from the default and overwritten
     * by the first matching theme branch.
     */
    public static String getTitleTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.title_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.title_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.title_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.title_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.title_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.title_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.title_text_color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the header text color for the show-author web page as a #RRGGBB string, so it can be
     * placed into markup where alpha is not needed.
     */
    public static String getShowAuthorHeaderTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_header_text_color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the body text color for the show-author web page as a #RRGGBB string; it pairs with
     * getShowAuthorHeaderTextHex and getShowAuthorBackgroundHex, which use the same theme order.
     */
    public static String getShowAuthorTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.show_author_webpage_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_text_color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the background color for the show-author web page as a #RRGGBB string; a
     * semi-transparent color resource would come out fully opaque because the alpha byte is masked
     * off.
     */
    public static String getShowAuthorBackgroundHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.show_author_webpage_background_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_background_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_background_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_background_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_background_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_background_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.show_author_webpage_background_color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the result header background as a #RRGGBB string. The color resource names here
     * start with Show_Result_Header and mix capitalised and lowercase theme suffixes, which must
     * be matched exactly when adding a theme.
     */
    public static String getResultHeaderBackgroundHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_Default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_Default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Background_Color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the result header text color as a #RRGGBB string using the same resource naming as
     * getResultHeaderBackgroundHex.
     */
    public static String getResultHeaderTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_Default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_Default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.Show_Result_Header_Text_Color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Returns the web view background as a #RRGGBB string. getWebviewBackgroundColor runs the
     * identical chain over the same resources and returns the unmasked int, so the two must be
     * edited together to stay consistent.
     */
    public static String getWebviewBackgroundHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.webview_background_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_teal);
        }

        // For example, a resource value of 0xFFFFFFFF formats as "#FFFFFF".
        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Int form of getWebviewBackgroundHex that keeps the alpha byte, for APIs that take a color
     * int, such as setting a view's background color.
     */
    public static int getWebviewBackgroundColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.webview_background_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_background_color_teal);
        }

        return colorValue;
    }

    /**
     * Returns the web view text color as a #RRGGBB string; getWebviewTextColor returns the same
     * choice as an ARGB int.
     */
    public static String getWebviewTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.webview_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Same chain and resources as getWebviewTextHex but without masking, so a color of 0x80FFFFFF
     * is returned with its 0x80 alpha intact.
     */
    public static int getWebviewTextColor(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.webview_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_text_color_teal);
        }

        return colorValue;
    }

    /**
     * Returns the sub-header text color for the web view as a #RRGGBB string, with the default
     * sub-header color when no theme matches.
     */
    public static String getWebviewSubHeaderTextHex(Context context) {
        String selectedTheme = getThemeName(context);
        Resources resources = context.getResources();
        int colorValue = resources.getColor(R.color.webview_sub_header_text_color_default); // Default fallback

        if (ThemeChecker.isTheme(context, R.string.AppThemeDefault, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_sub_header_text_color_default);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeBlack, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_sub_header_text_color_Black);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeNightMode, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_sub_header_text_color_night_mode);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeRoyalBlue, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_sub_header_text_color_royal_blue);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeLime, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_sub_header_text_color_lime);
        } else if (ThemeChecker.isTheme(context, R.string.AppThemeTeal, selectedTheme)) {
            colorValue = resources.getColor(R.color.webview_sub_header_text_color_teal);
        }

        return String.format("#%06X", (0xFFFFFF & colorValue));
    }

    /**
     * Central source of the theme name for every getter here except getSingleNodeColor. It returns
     * the stored preference value, or the AppThemeDefault string when the stored value is empty,
     * so callers never receive an empty name from this method.
     */
    public static String getThemeName(Context context) {
        // The key "ThemeSelected" is shared by all theme lookups in this class; changing it
        // changes every getter at once, and a value stored under another key is never seen here.
        String themeName = PrefsHelper.getString2(context, "ThemeSelected");
        // Only an exact empty string triggers the fallback; a value made of spaces is returned as
        // is and then falls through every branch to each getter's default resource.
        if (themeName.equalsIgnoreCase("")) {
            themeName = context.getResources().getString(R.string.AppThemeDefault);
        }
        return themeName;
    }

    public static final List listOf(Object... elements) {
        // With no arguments, the shared EmptyList.INSTANCE is returned. Otherwise the list is fixed-size
        // and backed by the varargs array, so add and remove throw and set writes through to that
        // array.
        if (elements.length > 0) {
            return Arrays.asList(elements);
        }
        return EmptyList.INSTANCE;
    }

    // Wraps the deferred value in a future that completes when the deferred completes
    public static SafeFuture asListenableFuture(Deferred deferred) {
        // The future is built from the completer and then stored back into it, so the completer
        // and the future refer to each other before any handler is registered.
        Completer completer = new Completer<>();
        SafeFuture future = new SafeFuture<>(completer);
        // completer.future is linked to the future before deferred.invokeOnCompletion runs, so
        // anything that it triggers already finds the future in place.
        completer.future = future;
        // completer.tag holds the resolver class until registration returns. It then becomes the
        // string tag, and if invokeOnCompletion throws it keeps the class value.
        completer.tag = DeferredFutureResolver.class;
        try {
            // The handler is given both the completer and the deferred; if invokeOnCompletion
            // throws, the tag assignment on the next line is skipped.
            deferred.invokeOnCompletion(new DeferredCompletionHandler(completer, deferred));
            completer.tag = "Deferred.asListenableFuture";
        } catch (Exception e) {
            // Only Exception is caught here, so an Error thrown by invokeOnCompletion still
            // propagates. A caught exception is passed to the future's delegate, so the caller
            // always gets the future back rather than a throw.
            future.delegate.setException(e);
        }
        return future;
    }

    /**
     * Accepts an element index in the range 0 to size - 1 and returns normally, otherwise throws
     * IndexOutOfBoundsException with a message naming the bound that was broken. A negative size
     * is reported as IllegalArgumentException, but only when the index is non-negative, because a
     * negative index is reported first.
     */
    public static void checkElementIndex(int index, int size) {
        if (index >= 0 && index < size) {
            return;
        }
        String message;
        if (index >= 0) {
            // Reached with index >= 0 and index >= size; a negative size always lands here, since
            // any non-negative index is not less than a negative size.
            if (size < 0) {
                throw new IllegalArgumentException("negative size: " + size);
            }
            // For index 5 and size 5 the message is "index (5) must be less than size (5)", since
            // size itself is not a valid element index.
            message = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
        } else {
            // For index -1 the message is "index (-1) must not be negative", whatever the size.
            message = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
        }
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * Rejects zero and negative values with IllegalArgumentException; for 0 the message ends with
     * "but got 0". Any value of 1 or more returns without effect.
     */
    public static final void checkParallelism(int parallelism) {
        if (parallelism < 1) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /**
     * Accepts a range when 0 <= start <= end <= size, which allows the empty range start == end,
     * including start == end == size. Otherwise the message names the first broken rule in the
     * order start, end, then ordering.
     */
    public static void checkPositionIndexes(int start, int end, int size) {
        if (start < 0 || end < start || end > size) {
            String message;
            // start > size is tested here even though the outer condition does not list it,
            // because start > size with end >= start already implies end > size. For start 6, end
            // 6, size 5 the message is "start index (6) must not be greater than size (5)".
            if (start < 0 || start > size) {
                message = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                message = badPositionIndex(end, size, "end index");
            } else {
                // Reached only when both ends are within 0 and size but reversed; start 3, end 1
                // gives "end index (1) must not be less than start index (3)".
                message = Strings.lenientFormat("end index (%s) must not be less than start index (%s)", end, start);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    // Reuses a cancellable continuation claimed from the dispatched continuation, or creates a new one
    public static final CancellableContinuationImpl getOrCreateCancellableContinuation(Continuation delegate) {
        // A delegate that is not a DispatchedContinuation has no reusable slot, so a new instance
        // is created with mode 1, whereas the fallback at the end of the method uses mode 2.
        if (!(delegate instanceof DispatchedContinuation)) {
            return new CancellableContinuationImpl<>(1, delegate);
        }
        DispatchedContinuation dispatched = (DispatchedContinuation) delegate;
        // Both this updater and the direct static field accesses below refer to the same
        // REUSABLE_CANCELLABLE_CONTINUATION updater on DispatchedContinuation.
        AtomicReferenceFieldUpdater reusableUpdater = DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION;
        CancellableContinuationImpl reusable;
        // This loop reads the reusable slot on the dispatched continuation until it can claim the
        // slot. A null slot is stamped with DispatchedContinuation.REUSABLE_CLAIMED and yields no reusable instance. A slot holding
        // an instance is swapped for DispatchedContinuation.REUSABLE_CLAIMED, and the claimed instance becomes the reusable one.
        while (true) {
            Object state = reusableUpdater.get(dispatched);
            if (state == null) {
                // A plain set, not compareAndSet, is used to stamp the empty slot, and the loop
                // ends with no instance to reuse.
                DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.set(dispatched, DispatchedContinuation.REUSABLE_CLAIMED);
                reusable = null;
                break;
            }
            if (state instanceof CancellableContinuationImpl) {
                boolean claimed;
                // The inner loop retries compareAndSet for as long as the slot still holds the
                // same instance, so it ends either with the claim made or once another writer has
                // changed the slot.
                while (true) {
                    if (DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.compareAndSet(dispatched, state, DispatchedContinuation.REUSABLE_CLAIMED)) {
                        claimed = true;
                        break;
                    }
                    if (DispatchedContinuation.REUSABLE_CANCELLABLE_CONTINUATION.get(dispatched) != state) {
                        claimed = false;
                        break;
                    }
                }
                if (claimed) {
                    reusable = (CancellableContinuationImpl) state;
                    break;
                }
                // When the slot changed during the claim attempt, the outer loop starts over and
                // re-reads the slot, which may now hold null, another instance or
                // REUSABLE_CLAIMED.
                continue;
            }
            // When the slot holds DispatchedContinuation.REUSABLE_CLAIMED or a Throwable, nothing throws, and the outer loop keeps
            // re-reading until the slot changes. Any other value is treated as inconsistent and
            // throws.
            if (state != DispatchedContinuation.REUSABLE_CLAIMED && !(state instanceof Throwable)) {
                throw new IllegalStateException("Inconsistent state " + state);
            }
        }
        // Here reusable is either the instance taken from the slot or null when the slot was
        // empty.
        if (reusable != null) {
            AtomicReferenceFieldUpdater stateUpdater = CancellableContinuationImpl.STATE;
            Object state = stateUpdater.get(reusable);
            boolean reset;
            // A claimed instance whose state is a CompletedContinuation with a non-null
            // idempotentResume is not reset. detachChild() is called on it and a new instance
            // with mode 2 is returned instead.
            if (state instanceof CompletedContinuation && ((CompletedContinuation) state).idempotentResume != null) {
                // detachChild is called on the claimed instance before it is set aside; the caller
                // then gets the new mode 2 instance built at the end of the method.
                reusable.detachChild();
                reset = false;
            } else {
                // Undecided with no index, back to the active state
                CancellableContinuationImpl.DECISION_AND_INDEX.set(reusable, 536870911);
                // The decision word and the state are both written before the instance is
                // returned, so the caller gets it back in the Active.INSTANCE state rather than in
                // its previous state.
                stateUpdater.set(reusable, Active.INSTANCE);
                reset = true;
            }
            if (reset) {
                return reusable;
            }
        }
        // Reached when the slot was empty or when the claimed instance could not be reset; in both
        // cases the new instance is tied to the original delegate.
        return new CancellableContinuationImpl<>(2, delegate);
    }

    /**
     * Returns true only when every bit set in source is also set in the event's source. For event
     * source 0x1002, asking for 0x1002 or for 0x0002 both return true, asking for 0x0004 returns
     * false, and a source of 0 always returns true because x & 0 equals 0.
     */
    public static boolean isFromSource(MotionEvent event, int source) {
        return (event.getSource() & source) == source;
    }

    /**
     * Returns Collections.singletonList, which is immutable, has size 1 and accepts a null
     * element.
     */
    public static final List singletonListOf(Object element) {
        return Collections.singletonList(element);
    }

    /**
     * Reads a bundle entry and checks its runtime type. A missing key or an entry stored as null
     * both yield defaultValue without any type check, so defaultValue itself is never checked
     * against type.
     */
    public static Object getBundleValue(Bundle bundle, String key, Class type, Object defaultValue) {
        Object value = bundle.get(key);
        if (value == null) {
            return defaultValue;
        }
        // isAssignableFrom accepts subclasses, so type Number accepts a stored Long, but type Long
        // rejects a stored Integer and throws.
        if (!type.isAssignableFrom(value.getClass())) {
            // For key "count", type Long and a stored Integer, the message reads "... 'count'
            // expected [java.lang.Long] but was [java.lang.Integer]".
            throw new IllegalStateException(String.format("Invalid conditional user property field type. '%s' expected [%s] but was [%s]",
                    key, type.getCanonicalName(), value.getClass().getCanonicalName()));
        }
        return value;
    }

    /**
     * Stores the value under the fixed key "value", replacing any earlier entry with that key.
     * Only Double and Long keep a numeric type; any other value, such as Integer 5, is stored as
     * the string "5".
     */
    public static void putBundleValue(Bundle bundle, Object value) {
        if (value instanceof Double) {
            bundle.putDouble("value", (Double) value);
            return;
        }
        if (value instanceof Long) {
            bundle.putLong("value", (Long) value);
            return;
        }
        // A null value passes both instanceof tests as false and then throws NullPointerException
        // at toString.
        bundle.putString("value", value.toString());
    }

    /**
     * Builds, rather than throws, the message for a position index outside 0 to size. The negative
     * index case returns before size is checked, so a negative index with a negative size still
     * gets the "must not be negative" message.
     */
    public static String badPositionIndex(int index, int size, String description) {
        if (index < 0) {
            return Strings.lenientFormat("%s (%s) must not be negative", description, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        // For index 7, size 5 and description "index" this returns "index (7) must not be greater
        // than size (5)".
        return Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
    }

    /**
     * A position may equal size, unlike an element index, so for size 3 the accepted values are 0,
     * 1, 2 and 3; index 4 throws with "index (4) must not be greater than size (3)".
     */
    public static void checkPositionIndex(int index, int size) {
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    /**
     * The message is only formatted when the check fails, so a passing call costs no string
     * building. lenientFormat fills the single %s in template with arg and does not throw on a
     * mismatched placeholder count.
     */
    public static void checkState(boolean expression, String template, Object arg) {
        if (!expression) {
            throw new IllegalStateException(Strings.lenientFormat(template, arg));
        }
    }

    /**
     * Linear scan that returns at the first equal element; an empty array returns false, and a
     * null array throws NullPointerException at values.length.
     */
    public static boolean contains(int[] values, int target) {
        for (int index = 0; index < values.length; index++) {
            if (values[index] == target) {
                return true;
            }
        }
        return false;
    }

    /**
     * Converts through the java TimeUnit of each DurationUnit, so the result truncates toward zero
     * and saturates at Long.MIN_VALUE or Long.MAX_VALUE on overflow. For example 1500 milliseconds
     * converted to seconds gives 1.
     */
    public static final long convertDurationUnit(long value, DurationUnit sourceUnit, DurationUnit targetUnit) {
        return targetUnit.getTimeUnit$kotlin_stdlib().convert(value, sourceUnit.getTimeUnit$kotlin_stdlib());
    }

    /**
     * Returns -1 for an empty list, so a caller looping from 0 to this value inclusive does no
     * iterations.
     */
    public static final int getLastIndex(List list) {
        return list.size() - 1;
    }

    @Override
    public Object create(ComponentContainer container) {
        // Builds the component by passing the container straight to the registrar's lambda; this
        // instance adds no state of its own.
        return AnalyticsConnectorRegistrar._lambda$getComponents$0(container);
    }

    /**
     * Holds 64 entries: the 26 uppercase letters at indices 0 to 25, the 26 lowercase letters at
     * 26 to 51, the digits at 52 to 61, then '+' at 62 and '/' at 63, stored as bytes so an index
     * of 0 to 63 maps straight to one character.
     */
    public static final byte[] BASE64_ALPHABET = {
            'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z',
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n', 'o', 'p', 'q', 'r', 's', 't', 'u', 'v', 'w', 'x', 'y', 'z',
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', '+', '/'
    };
}
