/*
 * Runs MainActivity's menu screen and checks its navigation drawer: the header and its live
 * request counter, item navigation, cache clearing, promo codes, settings reset, the what's-new
 * dialog and theme colours. Before any test opens the activity, setUp registers an account over
 * HTTP at a new BackendStub and stores the token, email and a count of three. Each test then calls
 * open() and triggers drawer items through performIdentifierAction. Work that leaves the main
 * thread is waited for with await, which polls a condition while idling the looper.
 */
package menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.room.Room;
import androidx.sqlite.db.SupportSQLiteDatabase;

import app.settings.SharedPreferencesStore;
import backend.BackendStub;
import com.example.data.dao.AppDatabase;
import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.menu.MenuFragment;
import com.example.gsm.ui.settings.EditTextDialogFragment;
import com.example.gsm3.R;
import databinding.NavHeaderBinding;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The menu screen's jobs, from its drawer, inside MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MenuScreenTest {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferencesStore prefs = new SharedPreferencesStore(app);
    /**
     * setUp assigns stub; open() assigns controller, nav and menu.
     */
    BackendStub stub;
    ActivityController<MainActivity> controller;
    NavController nav;
    MenuFragment menu;

    /** Signs a user up at the stand-in, as the auth screen would have, and stores the session. */
    @Before
    public void setUp() throws Exception {
        stub = new BackendStub(0, Path.of("stubs/backend/data"));
        System.setProperty("gsm.backend.url", stub.url());
        // setDoOutput turns the request into a POST, and reading the response sends it; the token
        // is the token field of the JSON reply.
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "auth/signup/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"email\":\"m@x.ru\",\"password\":\"pw\"}".getBytes());
        prefs.setToken(new JSONObject(new String(c.getInputStream().readAllBytes())).getString("token"));
        prefs.setEmail("m@x.ru");
        // Three requests, the count the header is expected to show when the drawer first opens.
        prefs.setCallsCount(3);
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    void open() {
        // setup() takes the activity through create, start and resume, so the nav host and its
        // start destination already exist.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        NavHostFragment host = (NavHostFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();
        // The nav host's primary navigation fragment is the screen at the start destination,
        // expected to be MenuFragment.
        menu = (MenuFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 400 times at 25 ms, about ten seconds, idling the main looper each time so
     * posted results run. The final assertTrue turns a timeout into a test failure.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    void select(int item) {
        // performIdentifierAction runs the item's action without the drawer having to be open.
        menu.binding.navView.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    NavHeaderBinding header() {
        // Binds the header afresh on each call, so every read sees the views shown at that moment.
        return NavHeaderBinding.bind(menu.binding.navView.getHeaderView(0));
    }

    Fragment top() {
        // Dialogs opened from the menu sit in the same manager as MenuFragment, so the last
        // fragment there is the newest.
        List<Fragment> shown = menu.getParentFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void buttonOpensDrawerWhoseHeaderFollowsTheCounter() {
        open();
        menu.binding.btnOpenMenu.performClick();
        // The drawer slides in frame by frame; each frame settles it further.
        for (int frame = 0; frame < 30; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            // computeScroll lets the DrawerLayout apply the part of the slide that the idled time
            // allowed.
            menu.binding.getRoot().computeScroll();
        }
        assertTrue(menu.binding.getRoot().isDrawerOpen(GravityCompat.START));
        assertEquals("m", header().name.getText().toString());
        assertEquals("m@x.ru", header().email.getText().toString());
        assertEquals("Осталось запросов: 3", header().callsRemained.getText().toString());
        // Changing the stored count after opening must update the header, so the header follows
        // the preferences instead of reading them once.
        prefs.setCallsCount(7);
        idle();
        assertEquals("Осталось запросов: 7", header().callsRemained.getText().toString());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        open();
        // Pairs each drawer item with the destination it must open; popping back after each one
        // returns to the menu, so the next item is selected from there.
        int[][] itemToScreen = {{R.id.add_exceptions, R.id.exceptionsDialog}, {R.id.call_history, R.id.callHistoryFragment},
                {R.id.packages, R.id.tariffPlansFragment}, {R.id.settings, R.id.settingsFragment}, {R.id.support, R.id.supportFragment}};
        for (int[] pair : itemToScreen) {
            select(pair[0]);
            assertEquals(pair[1], nav.getCurrentDestination().getId());
            nav.popBackStack();
            idle();
        }
    }

    @Test
    public void clearCacheDeletesStoredCallers() throws Exception {
        // A second Room handle on the app's gsm_db file, with the same migration, lets the test
        // insert and count rows beside the app. The insert names importantTags, as the current
        // schema has it.
        AppDatabase db = Room.databaseBuilder(app, AppDatabase.class, "gsm_db").addMigrations(AppDatabase.ADD_IMPORTANT_TAGS_MIGRATION).build();
        SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.execSQL("INSERT INTO people (phoneNumber, people, importantTags, tags, jobs, callTimestamp, callTimestamps, personDataStatus)"
                + " VALUES ('79001112233', '[]', '', '', '[]', 1, '[]', 'NO_DATA')");
        open();
        select(R.id.clear_cache);
        // The toast text is the only sign here that the clear has finished.
        await(() -> "Кэш очищен".equals(ShadowToast.getTextOfLatestToast()));
        try (Cursor rows = sql.query("SELECT COUNT(*) FROM people")) {
            rows.moveToFirst();
            assertEquals(0, rows.getInt(0));
        }
        db.close();
    }

    void enterPromoCode(String code) {
        select(R.id.promocode);
        EditTextDialogFragment dialog = (EditTextDialogFragment) top();
        assertEquals("Промокод", dialog.binding.tvTitle.getText().toString());
        dialog.binding.editText.setText(code);
        dialog.binding.btnOk.performClick();
        idle();
    }

    @Test
    public void promoCodeAddsRequestsOnceThenFails() throws Exception {
        open();
        enterPromoCode("WELCOME");
        // WELCOME lifts the counter from 3 to 8, shown in the header once the server call returns.
        await(() -> "Осталось запросов: 8".equals(header().callsRemained.getText().toString()));
        enterPromoCode("WELCOME");
        // String.valueOf turns a missing toast into the text null instead of a null pointer. The
        // second activation must fail with a toast prefixed by the operation name, leaving 8
        // requests.
        await(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("Активация промокода"));
        assertEquals(8, prefs.getCallsCount());
    }

    @Test
    public void resetSettingsAfterConfirmKeepsOnlyTheAccount() throws Exception {
        File background = new File(app.getFilesDir(), "custom_background");
        Files.write(background.toPath(), new byte[]{1});
        prefs.setCustomBackgroundPath(background.getPath());
        prefs.setUiTheme(3);
        open();
        MainActivity before = controller.get();
        select(R.id.reset_settings);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The reset removes the custom background file and returns the theme to 1 but keeps the
        // email and token. assertNotSame shows that a new activity instance replaced the old one.
        assertFalse(background.exists());
        assertEquals(1, prefs.getUiTheme());
        assertEquals("m@x.ru", prefs.getEmail());
        assertTrue(prefs.hasToken());
        assertNotSame(before, controller.get());
    }

    @Test
    public void whatsNewShowsItsDialog() {
        open();
        select(R.id.whats_new);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog shows the whats_new_content string unchanged.
        assertEquals(app.getString(R.string.whats_new_content), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void themeBackgroundAndColourOverridesApply() throws Exception {
        File background = new File(app.getFilesDir(), "custom_background");
        Files.write(background.toPath(), new byte[]{1});
        prefs.setCustomBackgroundPath(background.getPath());
        // Scale type 3 is expected to map to FIT_XY and theme 3 to an east_light title; #123456
        // should become an opaque 0xFF123456 drawer background.
        prefs.setBackgroundScaleType("3");
        prefs.setUiTheme(3);
        prefs.setMenuBackgroundColor("#123456");
        open();
        assertEquals(ContextCompat.getColor(app, R.color.east_light), menu.binding.tvTitle.getCurrentTextColor());
        assertEquals(View.VISIBLE, menu.binding.ivCustomBackground.getVisibility());
        assertEquals(ImageView.ScaleType.FIT_XY, menu.binding.ivCustomBackground.getScaleType());
        assertEquals(0xFF123456, ((ColorDrawable) menu.binding.navView.getBackground()).getColor());
    }

    @Test
    public void headerNameStandsOutOnTheHeaderBackground() {
        open();
        int background = ((ColorDrawable) header().getRoot().getBackground()).getColor();
        // calculateContrast gives the WCAG ratio, from 1 for equal colours to 21 for black on
        // white; the name must exceed 3 against the header's solid background.
        assertTrue(ColorUtils.calculateContrast(header().name.getCurrentTextColor(), background) > 3);
    }
}
