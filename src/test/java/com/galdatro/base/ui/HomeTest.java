/*
 * Robolectric tests of the home screen reached after sign-in: the block list, the navigation
 * drawer, the subscription label and the payment web view. Most tests open the intent that
 * TestSupport.signInAndSync returns as a BlocksActivity. They then click views and check the
 * intent that nextStarted reports for each click. The payment helper sets a payment_status cookie
 * and then calls the web view client's page-finished callback directly, so the screen acts on that
 * cookie as if the page had loaded.
 */
package com.galdatro.base.ui;

import static com.galdatro.base.TestSupport.nextStarted;
import static com.galdatro.base.TestSupport.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galdatro.base.MApplication;
import com.galdatro.base.R;
import com.galdatro.base.TestSupport;
import com.galdatro.base.ui.activity.BlocksActivity;
import com.galdatro.base.ui.activity.FetchDataActivity;
import com.galdatro.base.ui.activity.MSubscriptionWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Expected activity class names by list position: row i must open screens[i], so this order
     * has to follow the order in which the block list shows its rows.
     */
    private final String[] screens = {"ApproachPathwayActivity", "ManagementPathwayActivity", "AnalyticsActivity",
            "DiagnosticsActivity", "TherapeuticsActivity", "KnowledgeBankActivity", "TestYourKnowledgeActivity", "HelpActivity"};

    @Test
    public void theBlockListShowsEachBlockAndOpensItsScreen() {
        BlocksActivity blocks = TestSupport.open(TestSupport.signInAndSync());
        RecyclerView list = blocks.findViewById(R.id.mLvItems);
        // Each of the eight rows is clicked and then checked with nextStarted, so every row is
        // compared against the intent its own click started.
        for (int i = 0; i < 8; i++) {
            View block = row(list, i);
            assertNotNull(((ImageView) block.findViewById(R.id.mIvBlock)).getDrawable());
            block.findViewById(R.id.mLlParent).performClick();
            Intent screen = nextStarted(blocks);
            assertEquals("com.galdatro.base.ui.activity." + screens[i], screen.getComponent().getClassName());
            assertTrue(screen.getStringExtra("NAME").startsWith("block-"));
            assertTrue(screen.getStringExtra("COLOR_CODE").startsWith("#"));
        }
        TextView first = row(list, 0).findViewById(R.id.mTvBlockText);
        assertEquals("Approach Pathway", first.getText().toString());
        // The title colour is expected to match the first block's colour code, #0098D9, the same
        // value the row's COLOR_CODE extra starts with.
        assertEquals(Color.parseColor("#0098D9"), first.getCurrentTextColor());
    }

    @Test
    public void theDrawerShowsTheUserAndOpensItsLinks() {
        BlocksActivity blocks = TestSupport.open(TestSupport.signInAndSync());
        assertEquals("Asha Rao", ((TextView) blocks.findViewById(R.id.name_lbl)).getText().toString());
        // The expected text depends on the subscription the backend reports for this user; a
        // future end date gives the "Valid until" text instead, as
        // aValidSubscriptionShowsItsEndDate shows.
        assertEquals("Expired", ((TextView) blocks.findViewById(R.id.subscription_lbl)).getText().toString());
        assertEquals("Version 1.0", ((TextView) blocks.findViewById(R.id.version_lbl)).getText().toString());

        blocks.findViewById(R.id.renewSubscriptionLayout).performClick();
        Intent renew = nextStarted(blocks);
        assertEquals(MSubscriptionWebViewActivity.class.getName(), renew.getComponent().getClassName());
        // The access_key is the stored token followed by a literal "y"; only the prefix is
        // compared, so anything appended after it is not checked here.
        assertTrue(renew.getStringExtra("url").startsWith("https://learning.example/mobile-app-subscription?mobile-app=com.galdatro.base&access_key="
                + MApplication.application().sharedPreferencesManager.getToken() + "y"));

        blocks.findViewById(R.id.learn_more_layout).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(blocks).getAction());
        blocks.findViewById(R.id.e_resources_layout).performClick();
        assertEquals(Intent.ACTION_VIEW, nextStarted(blocks).getAction());

        blocks.findViewById(R.id.on_demand_sync_layout).performClick();
        assertEquals(FetchDataActivity.class.getName(), nextStarted(blocks).getComponent().getClassName());
        // Starting a sync from the drawer must also finish the block list, so it is not left under
        // the sync screen.
        assertTrue(blocks.isFinishing());
    }

    @Test
    public void aValidSubscriptionShowsItsEndDate() {
        // The date is stored day-first as dd/MM/yyyy and shown as a long English date; 2099 keeps
        // it in the future whenever the test runs.
        MApplication.application().sharedPreferencesManager.putStringValue("subscriptionDate", "31/12/2099");
        BlocksActivity blocks = Robolectric.buildActivity(BlocksActivity.class).setup().get();
        assertEquals("Valid until December 31, 2099", ((TextView) blocks.findViewById(R.id.subscription_lbl)).getText().toString());
    }

    /**
     * Opens the subscription web view, sets a payment_status cookie holding URL-encoded JSON with
     * the given status and a matching message, then calls onPageFinished through the shadow's
     * WebViewClient. The dialog must show the cookie's message, and pressing OK is what lets the
     * screen act on the status.
     */
    private MSubscriptionWebViewActivity payment(boolean status) throws Exception {
        String url = "https://learning.example/mobile-app-subscription";
        MSubscriptionWebViewActivity activity = TestSupport.open(
                new Intent(MApplication.application(), MSubscriptionWebViewActivity.class).putExtra("url", url));
        CookieManager.getInstance().setCookie(url, "payment_status=" + URLEncoder.encode(
                "{\"message\":\"Payment " + status + "\",\"status\":" + status + "}", "utf-8"));
        WebView webView = activity.findViewById(R.id.webView);
        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        assertEquals("Payment " + status, TestSupport.dialogMessage());
        TestSupport.pressOk();
        return activity;
    }

    @Test
    public void thePaymentStatusCookieClosesTheScreenOrSyncs() throws Exception {
        // A false status only closes the screen; a true one also starts FetchDataActivity before
        // finishing.
        assertTrue(payment(false).isFinishing());
        MSubscriptionWebViewActivity paid = payment(true);
        assertEquals(FetchDataActivity.class.getName(), nextStarted(paid).getComponent().getClassName());
        assertTrue(paid.isFinishing());
    }
}
