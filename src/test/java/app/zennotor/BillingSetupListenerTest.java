/*
 * Starts the main screen and the section screens against the billing connection's test purchase
 * list. Only a purchase of the app's own product in state 1 counts. It sets the Purchased
 * preference and the notes licence and removes ads. An unpaid user sees an ad from the sixth
 * section opened onward.
 */
package app.zennotor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.android.billingclient.api.Purchase;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.MainActivity;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowCompaniesAct;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowFavList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;

import billing.BillingConnection;
import billing.ProductInfo;

@RunWith(RobolectricTestRunner.class)
public class BillingSetupListenerTest {
    /**
     * The only product id that counts as the app's purchase; it is also the first product listed
     * on the main screen.
     */
    private static final String ID = "domesticviolenceactnotesandadvertisment";

    @After
    public void clearPurchases() {
        // Called with no purchases, this empties the owned list, so no purchase carries into the
        // next test.
        BillingConnection.setOwnedPurchasesForTest();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static boolean purchased(Context context) {
        return PrefsHelper.getBoolean2(context, "Purchased");
    }

    /** Opens the first leaf section as a tap in the case tree does; true when it shows an ad. */
    private static boolean opensWithAd(Context context) throws Exception {
        // Uses the case id of the first act map, so every call opens the same section.
        Intent intent = new Intent(context, ShowCompaniesAct.class)
                .putExtra("CaseID", String.valueOf(new LawDatabase(context).getAllActMaps().get(0).caseId));
        Activity section = Robolectric.buildActivity(ShowCompaniesAct.class, intent).setup().get();
        ArrayList<View> found = new ArrayList<>();
        section.getWindow().getDecorView().findViewsWithText(found, "Advertisement", View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    @Test
    public void freshStartIsUnpaidAndBuyingGrantsNothing() throws Exception {
        MainActivity main = start();
        assertFalse(purchased(main));
        assertFalse(new LawDatabase(main).isNotesLicensed());
        assertEquals(ID, ((ProductInfo) main.productDetailsList.get(0)).productId);

        ShowFavList fav = Robolectric.buildActivity(ShowFavList.class).setup().get();
        // Advances the clock by three seconds before the positive button is pressed. The press
        // then only launches the purchase flow for the product.
        SystemClock.sleep(3000);
        new FavPurchaseClickListener(fav).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Collections.singletonList(ID), fav.billingClient.launchedProductIds);

        // A fresh start after that launch still reads as unpaid, because no purchase was recorded.
        MainActivity next = start();
        assertFalse(purchased(next));
        assertFalse(new LawDatabase(next).isNotesLicensed());
    }

    @Test
    public void recordedPurchaseUnlocksNotesAndRemovesAds() throws Exception {
        BillingConnection.setOwnedPurchasesForTest(new Purchase(1, ID));
        MainActivity main = start();
        assertTrue(purchased(main));
        assertTrue(new LawDatabase(main).isNotesLicensed());
        // All six opens show no ad, going past the point where an unpaid user would get one.
        for (int open = 1; open <= 6; open++) {
            assertFalse(opensWithAd(main));
        }
    }

    @Test
    public void pendingOrOtherProductPurchaseDoesNotCount() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // A stale Purchased preference is overwritten on start. A pending purchase of the product
        // and a state 1 purchase of another product both leave the app unpaid.
        PrefsHelper.putBoolean(context, "Purchased", true);
        BillingConnection.setOwnedPurchasesForTest(new Purchase(2, ID), new Purchase(1, "otherproduct"));
        MainActivity main = start();
        assertFalse(purchased(main));
        assertFalse(new LawDatabase(main).isNotesLicensed());
    }

    @Test
    public void unpaidShowsAdFromSixthSectionOpened() throws Exception {
        MainActivity main = start();
        for (int open = 1; open <= 7; open++) {
            // Opens one to five show no ad while the sixth and seventh do, so the count carries
            // across separate section screens.
            assertEquals("open " + open, open > 5, opensWithAd(main));
        }
    }
}
