/*
 * Colours each tree node's icon by matching the node id against level rules loaded from
 * LawDatabase when the adapter is built. The constructor loads the rules once into a final list.
 * createIconDrawable walks the rules in order and takes the level of the first rule whose id list
 * contains the node id. It maps levels 0 to 3 onto a colour resource chosen for the current theme.
 * Item views are built by the superclass through bindItem.
 */
package app.zennotor;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.theme.ThemeColors;
import app.util.ThemeChecker;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.MainActivity;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.R;

import java.util.ArrayList;
import java.util.HashSet;

import treeview.NodeInfo;
import treeview.NodeStateManager;

/**
 * A {@link CaseListAdapter} that colours node icons by the level rules stored in the
 * database
 */
public final class LevelColorProvider extends CaseListAdapter {

	/**
	 * Rules in database order; the first match decides a node's level, so an earlier rule wins
	 * over a later one naming the same id.
	 */
	public final ArrayList<FancyLevel> rules;

	/**
	 * Application context taken from the activity, used for every colour resource and theme
	 * lookup.
	 */
	public Context appContext;

	/**
	 * @param context The {@link Context} to use
	 */
	public LevelColorProvider(
			MainActivity context,
			HashSet<Long> selectedIds,
			NodeStateManager stateManager){

		super(context,selectedIds,stateManager);

		appContext = context.getApplicationContext();

		ArrayList<FancyLevel> rulesLoad = new ArrayList<>();
		// Any exception while opening the database or reading rules is swallowed; rulesLoad then
		// stays an empty list and every node gets the theme's default node colour.
		try {
			LawDatabase lawDB = new LawDatabase(appContext);
			rulesLoad = lawDB.getAllFancyLevels();
		}catch (Exception e){

		}finally {
			// Assigning in finally gives the final field a value on both the success and the
			// failure path.
			rules=rulesLoad;
		}
	}

	@Override
	public final Drawable createIconDrawable(NodeInfo<Long> nodeInformation) {

		// -1 means no rule matched, so the theme's default node colour is used
		int nodeValue = -1;
		System.out.println("ID"+nodeInformation.id);
		for (FancyLevel rule: rules){

			// Spaces, then all other whitespace including tabs and line breaks, are stripped
			// before splitting on commas; for example a rule text of 3, 7, then a line break and
			// 12 becomes 3,7,12 and parses to 3, 7 and 12.
			String strwithoutspace = rule.levelIds.replaceAll(" ","");

			String levelIDSnoTabs = strwithoutspace.replaceAll("\\s+","");
			String levelIDSnoNewLines = levelIDSnoTabs.replaceAll("\\r|\\n","");
			String[] levelIdsItems = levelIDSnoNewLines.split(",");
			int[] levelIds = new int[levelIdsItems.length];
			// An item that is not a number, such as the empty piece between two adjacent commas,
			// leaves its slot at 0.
			for(int i=0 ;i<levelIdsItems.length;i++) {
				try {
					levelIds[i] = Integer.parseInt(levelIdsItems[i]);
				}catch(NumberFormatException nfe) {
                }
			}

			// The node id is narrowed to int for the comparison with the parsed ids.
			boolean match = ThemeColors.contains(levelIds,nodeInformation.id.intValue());

			if (match) {

				// rule.level is cast to int; a level outside 0 to 3 falls through to the default
				// branch below.
				nodeValue = (int) rule.level;
				break;

			}

		}

		int nodeColor = 0;

		// The theme name is read once and checked against each theme's string resource in the same
		// order in every level branch.
		String whichTheme = ThemeColors.getThemeName(appContext);

		switch(nodeValue){

			// Each level branch tries the Default, Black, NightMode, RoyalBlue, Lime and Teal
			// themes in turn; a theme matching none of them gets the Default colour of that level.
			case 0:

				if(ThemeChecker.isTheme(appContext, R.string.AppThemeDefault, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeBlack, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node_Black);


				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeNightMode, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node_night_mode);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeRoyalBlue, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node_royal_blue);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeLime, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node_lime);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeTeal, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node_teal);

				}else{

					nodeColor = appContext.getResources().getColor(R.color.primary_single_node);

				}

				break;

			case 1:

				if(ThemeChecker.isTheme(appContext, R.string.AppThemeDefault, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeBlack, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node_Black);


				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeNightMode, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node_night_mode);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeRoyalBlue, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node_royal_blue);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeLime, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node_lime);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeTeal, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node_teal);

				}else{

					nodeColor = appContext.getResources().getColor(R.color.level1_single_node);

				}

				break;

			case 2:

				if(ThemeChecker.isTheme(appContext, R.string.AppThemeDefault, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeBlack, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node_Black);


				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeNightMode, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node_night_mode);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeRoyalBlue, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node_royal_blue);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeLime, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node_lime);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeTeal, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node_teal);

				}else{

					nodeColor = appContext.getResources().getColor(R.color.level2_single_node);

				}

				break;

			case 3:

				if(ThemeChecker.isTheme(appContext, R.string.AppThemeDefault, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeBlack, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node_Black);


				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeNightMode, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node_night_mode);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeRoyalBlue, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node_royal_blue);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeLime, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node_lime);

				}else if(ThemeChecker.isTheme(appContext, R.string.AppThemeTeal, whichTheme)){

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node_teal);

				}else{

					nodeColor = appContext.getResources().getColor(R.color.level3_single_node);

				}

				break;

			// Reached for -1 when no rule matched and for any other level; the colour then comes
			// from ThemeColors for the current theme rather than from a level-specific resource.
			default:


				String whichThemeDefaultCase = ThemeColors.getThemeName(appContext);

				nodeColor = ThemeColors.getSingleNodeColor(appContext,whichThemeDefaultCase);



		}

		// The icon is a flat ColorDrawable filled with the chosen colour.
		return new ColorDrawable(nodeColor);
	}

	@Override
	public final LinearLayout createItemView(View convertView, NodeInfo node) {
		return bindItem(convertView, node);
	}

	@Override
	public final LinearLayout bindItem(View convertView, NodeInfo<Long> nodeInformation) {

		// Binding is left to CaseListAdapter.bindItem, and the returned layout is passed on as is.
		LinearLayout layout = super.bindItem(convertView, nodeInformation);

		// Edit descriptions here
		TextView textDescription = layout
				.findViewById(R.id.demo_list_item_description);

		return layout;

	}
}
