package tariffs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static support.Screens.click;
import static support.Screens.open;
import static support.Screens.store;
import static support.Screens.stub;
import static support.Screens.top;
import static support.Screens.waitFor;

import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.tariff_plans.BalanceDialog;
import com.example.gsm.ui.tariff_plans.TariffPlansFragment;
import com.example.gsm.ui.tariff_plans.WebViewFragment;
import com.example.gsm3.R;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import support.Screens;

@RunWith(RobolectricTestRunner.class)
public class TariffPlansScreensTest {
    @BeforeClass
    public static void startStub() throws Exception {
        Screens.startStub();
    }

    @AfterClass
    public static void stopStub() {
        stub.stop();
    }

    private static RecyclerView plans(MainActivity activity) {
        return activity.findViewById(R.id.rvTariffs);
    }

    /**
     * The count of toasts shown up to the last toast() call, before it resets them.
     */
    private static int toastsShown;

    private static void toast(String text) throws InterruptedException {
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().startsWith(text));
        toastsShown = ShadowToast.shownToastCount();
        // Cleared so the next toast() waits for a new toast instead of matching this one.
        ShadowToast.reset();
    }

    @Test
    public void plansListTopUpThroughThePaymentPageAndBuy() throws Exception {
        Screens.signUp("payer@example.com");
        MainActivity activity = open(R.id.action_menuFragment_to_tariffPlansFragment);
        // The stub has three plans.
        waitFor(() -> plans(activity).getChildCount() == 3);
        assertEquals("Старт", ((TextView) plans(activity).getChildAt(0).findViewById(R.id.tvName)).getText().toString());

        // Nothing on the balance yet: the purchase fails and says so.
        click(plans(activity).getChildAt(0));
        // The first purchase fails because the balance is zero.
        toast("Покупка тарифа");

        topUp(activity);
        // Back from the payment page, a second top-up opens it again.
        topUp(activity);

        click(plans(activity).getChildAt(0));
        toast(activity.getString(R.string.plan_purchased));
        // One toast per purchase, however often the screen's view was rebuilt.
        assertEquals(1, toastsShown);
        // Buying the first plan leaves 10 calls in the store.
        assertEquals(10, store().getCallsCount());
    }

    /** Tops the balance up through the dialog and the payment page, with the stand-in answering at once. */
    private static void topUp(MainActivity activity) throws Exception {
        click(activity.findViewById(R.id.btnAddBalance));
        BalanceDialog dialog = (BalanceDialog) top(activity);
        EditText amount = (EditText) dialog.binding.etBalance;
        // Three decimals are refused as a whole, so the field stays empty.
        amount.setText("150,505");
        assertEquals("", amount.getText().toString());
        amount.setText("150,5");
        click(dialog.binding.btnAddBalance);
        waitFor(() -> top(activity) instanceof WebViewFragment);

        // The payment page credits the balance and sends the browser to the return address.
        WebView page = (WebView) top(activity).getView();
        HttpURLConnection pay = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        // The redirect is read rather than followed, to hand its Location to the page's client.
        pay.setInstanceFollowRedirects(false);
        assertEquals(302, pay.getResponseCode());
        // true: the client takes the return address itself and leaves the payment page.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, pay.getHeaderField("Location")));
        Screens.idle();
        assertTrue(top(activity) instanceof TariffPlansFragment);
        toast(activity.getString(R.string.balance_added));
    }
}
