/*
 * Pages through the favourite sections, each page a WebView rendered by
 * ShowCompaniesAct.showSection, and offers a text size setting and the in-app purchase. Favourites
 * and their count are read once in onCreate. A zero count replaces the pager with a no-favourites
 * text, but the pager is still built because the menu reads its count. Billing reuses
 * MainActivity's connection when that activity has been created; otherwise it opens its own and
 * queries products once setup reports success.
 */
package com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.android.billingclient.api.BillingResult;

import java.util.ArrayList;

import app.theme.ThemeColors;
import app.zennotor.FavListResultListener;
import app.zennotor.FavPurchaseClickListener;
import app.zennotor.FavTextZoomListener;
import app.zennotor.FavTextZoomSaveListener;
import app.zennotor.LawDatabase;
import app.zennotor.NoOpClickListener;
import app.zennotor.PrefsHelper;
import app.zennotor.SectionRecord;
import billing.BillingConnection;
import billing.ConnectionListener;
import billing.ProductInfo;
import billing.ProductQuery;
import collect.CollectionUtil;
import pager.PageAdapter;
import pager.PagerView;

/**
 * The favourite sections, one a page, and the in-app purchase.
 */
public class ShowFavList extends Activity {

	static final int MENU_TEXT_SIZE = 1, MENU_BUY = 2;

	public static SharedPreferences preferences;

	public static PagerView viewPager;

	public BillingConnection billingClient;

	public ArrayList<ProductInfo> productDetailsList = new ArrayList<>();

	public long lastClickTime;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setTheme(ThemeColors.getThemeStyleId(this));
		super.onCreate(savedInstanceState);
		preferences = getSharedPreferences("WebViewPreferences", 0);

		LawDatabase database = new LawDatabase(this);
		ArrayList<SectionRecord> favourites;
		long count;
		try {
			// Both are read only here, so favourites added or removed elsewhere appear only when
			// this screen is opened again.
			favourites = database.getFavoriteSections();
			count = database.countFavorites();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		viewPager = new PagerView(this);
		viewPager.setAdapter(new PageAdapter() {
			@Override
			public int getCount() {
				// One page per favourite section, in the order getFavoriteSections returns them.
				return favourites.size();
			}

			@Override
			public View createPage(ViewGroup container, int position) {
				WebView page = new WebView(ShowFavList.this);
				page.setId(R.id.RemedyWebfav);
				ShowCompaniesAct.showSection(page, favourites.get(position));
				return page;
			}
		});
		View content = viewPager;
		// The empty text replaces the pager when the database counts no favourites.
		if (count == 0) {
			TextView empty = new TextView(this);
			empty.setText(R.string.section_no_favourites);
			content = empty;
		}
		content.setBackground(ThemeColors.getMainBackgroundDrawable(this));
		setContentView(content);

		// With MainActivity's connection, products are queried at once without waiting for setup;
		// a new connection queries only from its setup callback.
		if (MainActivity.instance != null) {
			billingClient = MainActivity.instance.billingClient;
			queryProducts();
		} else {
			billingClient = new BillingConnection(this);
			billingClient.startConnection(new ConnectionListener() {
				@Override
				public void onBillingSetupFinished(BillingResult billingResult) {
					if (billingResult.a == 0) {
						queryProducts();
					}
				}

				@Override
				public void onBillingDisconnected() {
				}
			});
		}
	}

	/**
	 * Asks for the app's one in-app product, as BillingSetupListener does; FavListResultListener
	 * keeps the answer in productDetailsList.
	 */
	void queryProducts() {
		ProductQuery.Product.Builder productBuilder = new ProductQuery.Product.Builder();
		productBuilder.productId = "domesticviolenceactnotesandadvertisment";
		productBuilder.productType = "inapp";
		ProductQuery.Builder queryBuilder = new ProductQuery.Builder();
		queryBuilder.setProductList(CollectionUtil.listOf(productBuilder.build()));
		billingClient.queryProductDetails(new ProductQuery(queryBuilder), new FavListResultListener(this));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// FavTextZoomListener needs a shown page
		if (viewPager.getAdapter().getCount() > 0) {
			menu.add(0, MENU_TEXT_SIZE, 0, R.string.section_text_size);
		}
		// Once a purchase is stored, the buy entry is left out.
		if (!PrefsHelper.getBoolean2(this, "Purchased")) {
			menu.add(0, MENU_BUY, 0, R.string.section_buy);
		}
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (item.getItemId() == MENU_TEXT_SIZE) {
			SeekBar seekBar = ShowCompaniesAct.zoomBar(this);
			// FavTextZoomListener follows the bar as it moves; OK hands the bar to
			// FavTextZoomSaveListener, and Cancel does nothing more.
			seekBar.setOnSeekBarChangeListener(new FavTextZoomListener(this, seekBar));
			new AlertDialog.Builder(this).setTitle(R.string.section_text_size).setView(seekBar)
					.setPositiveButton(android.R.string.ok, new FavTextZoomSaveListener(seekBar))
					.setNegativeButton(android.R.string.cancel, new NoOpClickListener()).show();
			return true;
		}
		if (item.getItemId() == MENU_BUY) {
			// Buying goes through FavPurchaseClickListener, which receives this activity with its
			// billingClient and productDetailsList.
			new AlertDialog.Builder(this).setTitle(R.string.section_buy).setMessage(R.string.section_buy_message)
					.setPositiveButton(R.string.section_buy, new FavPurchaseClickListener(this))
					.setNegativeButton(android.R.string.cancel, new NoOpClickListener()).show();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
