package settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.graphics.ColorUtils;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.PreferenceGroup;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.SharedPreferencesStore;
import app.settings.dialog.ColorTextWatcher;
import app.settings.dialog.HexColorInputFilter;
import backend.BackendStub;
import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.auth.AuthActivity;
import com.example.gsm.ui.custom.preferences.AccountPreference;
import com.example.gsm.ui.custom.preferences.ColorPreference;
import com.example.gsm.ui.settings.ColorPickerDialogFragment;
import com.example.gsm.ui.settings.EditTextDialogFragment;
import com.example.gsm.ui.settings.SettingsFragment;
import com.example.gsm3.R;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.List;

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

/** The settings screen's jobs, from its rows and dialogs, inside MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreenTest {
    /**
     * Built on the same application the activity runs in, so values written here are the ones the
     * screen reads.
     */
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferencesStore prefs = new SharedPreferencesStore(app);
    BackendStub stub;
    ActivityController<MainActivity> controller;
    MainActivity main;
    SettingsFragment settings;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub(0, Path.of("stubs/backend/data"));
        // Set before any activity is built, so every request the app makes goes to this stub.
        System.setProperty("gsm.backend.url", stub.url());
        // Signs up over plain HTTP rather than through the UI, so each test starts with a session
        // token already stored.
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "auth/signup/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write("{\"email\":\"s@x.ru\",\"password\":\"pw\"}".getBytes());
        prefs.setToken(new JSONObject(new String(c.getInputStream().readAllBytes())).getString("token"));
        // The account row shows this email; the logout test checks it.
        prefs.setEmail("s@x.ru");
    }

    @After
    public void tearDown() {
        // Each test gets its own stub; setUp starts a new one.
        stub.stop();
    }

    void open() {
        // setup() runs the activity through resume; only then does the nav host exist.
        main = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        host.getNavController().navigate(R.id.settingsFragment);
        // Lets the navigation finish so the primary navigation fragment is the settings screen.
        idle();
        settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static void idle() {
        // Advances the paused main looper's clock by 100 ms, running posted and delayed work such
        // as dialog shows and layout passes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Scrolls the list to the row of a key and returns the row's view. */
    View row(String key) {
        // A row may be off screen and have no view holder; scrolling to it and idling lays it out,
        // otherwise findViewHolderForAdapterPosition returns null.
        RecyclerView list = settings.getListView();
        int position = ((PreferenceGroup.PreferencePositionCallback) list.getAdapter()).getPreferenceAdapterPosition(key);
        list.scrollToPosition(position);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    Fragment click(String key) {
        // Returns the last fragment in the settings screen's own manager, where the row's dialog
        // is added. If the click opens nothing, this is whatever fragment was last before.
        row(key).performClick();
        idle();
        List<Fragment> shown = settings.getParentFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    @Test
    public void textListAndColourRowsStoreAndShowWhatIsPicked() {
        open();
        EditTextDialogFragment text = (EditTextDialogFragment) click("first_block_font_size");
        // The field starts with the stored size, 14 before anything is set.
        assertEquals("14", text.binding.editText.getText().toString());
        text.binding.editText.setText("18");
        text.binding.btnOk.performClick();
        idle();
        assertEquals("18", prefs.getFirstBlockFontSize());
        assertEquals("18", settings.findPreference("first_block_font_size").getSummary().toString());

        View list = click("process_call_type").getView();
        // The first radio option is stored as 1, not 0.
        list.<RadioGroup>findViewById(R.id.radioGroup).getChildAt(0).performClick();
        list.findViewById(R.id.btnOk).performClick();
        idle();
        assertEquals(1, prefs.getProcessCallType());
        assertEquals("Входящие", settings.findPreference("process_call_type").getSummary().toString());

        ColorPickerDialogFragment colour = (ColorPickerDialogFragment) click("menu_font_color");
        // Eight digits carry alpha: the store keeps the string and the swatch gets 0xFF112233.
        colour.colorInput.setText("#FF112233");
        ((AlertDialog) colour.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("#FF112233", prefs.getMenuFontColor());
        ColorPreference swatch = settings.findPreference("menu_font_color");
        assertEquals(0xFF112233, swatch.color);
        assertEquals("#FF112233", swatch.getSummary().toString());
    }

    @Test
    public void rowTitleStandsOutFromTheBackgroundInTheme1() {
        open();
        TextView title = row("ui_theme").findViewById(android.R.id.title);
        View under = title;
        while (!(under.getBackground() instanceof ColorDrawable)) under = (View) under.getParent();
        assertNotEquals(((ColorDrawable) under.getBackground()).getColor(), title.getCurrentTextColor());
    }

    @Test
    public void choosingAThemeRecreatesTheActivityInIt() {
        open();
        View list = click("ui_theme").getView();
        // The second option is theme 1.
        list.<RadioGroup>findViewById(R.id.radioGroup).getChildAt(1).performClick();
        list.findViewById(R.id.btnOk).performClick();
        idle();
        // The theme change recreates the activity, so the controller now holds a new instance.
        assertNotSame(main, controller.get());
        Toolbar toolbar = controller.get().findViewById(R.id.toolbar);
        assertEquals(0xFFFFFFFF, ((ColorDrawable) toolbar.getBackground()).getColor());
        // The up arrow takes the theme's icon colour, black on the white toolbar.
        assertEquals(0xFF000000, ((DrawerArrowDrawable) toolbar.getNavigationIcon()).getColor());
    }

    @Test
    public void customBackgroundCanBeRemoved() throws Exception {
        File background = new File(app.getFilesDir(), "custom_background");
        // One byte is enough for the file to exist.
        Files.write(background.toPath(), new byte[]{1});
        prefs.setCustomBackgroundPath(background.getPath());
        open();
        row("custom_background_path").performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        idle();
        assertFalse(background.exists());
        // Removal also clears the stored path to an empty string.
        assertEquals("", prefs.getCustomBackgroundPath());
    }

    @Test
    public void logoutEndsTheSessionAndOpensTheAuthScreen() throws Exception {
        open();
        // Called only to bind the row, so its binding is set before it is read.
        row("account");
        AccountPreference account = settings.findPreference("account");
        assertEquals("s@x.ru", account.binding.tvEmail.getText().toString());
        account.binding.tvLogout.performClick();
        // Logout waits on a request to the stub. This polls up to 400 × 25 ms = 10 s, sleeping for
        // real so the network thread can answer between looper runs.
        for (int i = 0; i < 400 && !main.isFinishing(); i++) {
            Thread.sleep(25);
            idle();
        }
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(AuthActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.hasToken());
    }

    @Test
    public void changePasswordOpensItsScreen() {
        open();
        row("account");
        ((AccountPreference) settings.findPreference("account")).binding.tvChangePassword.performClick();
        idle();
        assertEquals(R.id.changePasswordFragment, NavHostFragment.findNavController(settings).getCurrentDestination().getId());
    }

    @Test
    public void hexFilterKeepsOnlyHexDigitsAndHash() {
        HexColorInputFilter filter = new HexColorInputFilter();
        // Per the InputFilter contract, the returned text replaces the input: "zz" is dropped.
        assertEquals("#FF58", filter.filter("#FF58zz", 0, 7, new SpannedString(""), 0, 0).toString());
        // null means the input is kept unchanged.
        assertNull(filter.filter("#a1B2", 0, 5, new SpannedString(""), 0, 0));
    }

    @Test
    public void hexWatcherTakesOnlyParsableColours() {
        ColorPickerDialogFragment picker = new ColorPickerDialogFragment();
        picker.colorPreview = new View(app);
        ColorTextWatcher watcher = new ColorTextWatcher(picker);
        // Without a leading '#' the watcher adds one. Six digits give an opaque colour, alpha
        // 0xFF.
        watcher.afterTextChanged(new SpannableStringBuilder("FF5858"));
        assertEquals("#FF5858", picker.initialColor);
        assertEquals(0xFFFF5858, ((ColorDrawable) picker.colorPreview.getBackground()).getColor());
        // Too short to parse: the chosen colour is cleared.
        watcher.afterTextChanged(new SpannableStringBuilder("#FF5"));
        assertNull(picker.initialColor);
        // While the preview is being updated, the watcher ignores text, so even a parsable colour
        // is not taken.
        picker.isUpdatingPreview = true;
        watcher.afterTextChanged(new SpannableStringBuilder("#000000"));
        assertNull(picker.initialColor);
    }

    @Test
    public void dialogTitleStandsOutOnTheThemeBackgroundInAWideDialog() {
        // Set before open() so the activity starts in theme 1.
        prefs.setUiTheme(1);
        open();
        DialogFragment list = (DialogFragment) click("process_call_type");
        View window = list.requireDialog().getWindow().getDecorView();
        int background = ((GradientDrawable) window.getBackground()).getColor().getDefaultColor();
        int title = list.requireView().<TextView>findViewById(R.id.tvTitle).getCurrentTextColor();
        // Contrast ratio above 3:1.
        assertTrue(ColorUtils.calculateContrast(title, background) > 3);
        // Wider than three quarters of the screen, e.g. more than 810 px on a 1080 px wide
        // display.
        assertTrue(window.getWidth() > window.getResources().getDisplayMetrics().widthPixels * 3 / 4);
    }
}
