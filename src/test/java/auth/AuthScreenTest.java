package auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import app.settings.SharedPreferencesStore;
import backend.BackendStub;
import databinding.NavHeaderBinding;
import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.auth.AuthActivity;
import com.example.gsm3.R;
import com.google.android.material.navigation.NavigationView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import signin.GoogleSignInStandIn;

/** The auth screen's jobs, from its own views, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AuthScreenTest {
    BackendStub stub;
    SharedPreferencesStore prefs = new SharedPreferencesStore(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub(0, Path.of("stubs/backend/data"));
        System.setProperty("gsm.backend.url", stub.url());
        System.setProperty("gsm.google.url", stub.url() + "oauth2/v4/");
    }

    @After
    public void tearDown() {
        GoogleSignInStandIn.signOut(RuntimeEnvironment.getApplication());
        stub.stop();
    }

    /** POSTs JSON to the stand-in; returns the status. */
    static int post(String url, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return c.getResponseCode();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Requests run on Dispatchers.IO: wait, running the main looper, until done. */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    AuthActivity open() {
        return Robolectric.buildActivity(AuthActivity.class).setup().get();
    }

    static void type(AuthActivity a, String email, String password) {
        a.binding.etEmail.setText(email);
        a.binding.etPassword.setText(password);
    }

    static boolean wentToMain(AuthActivity a) {
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next != null && MainActivity.class.getName().equals(next.getComponent().getClassName()) && a.isFinishing();
    }

    static boolean toast(int text) {
        return RuntimeEnvironment.getApplication().getString(text).equals(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggedInUserGoesStraightToMain() {
        prefs.setToken("t1");
        assertTrue(wentToMain(open()));
    }

    @Test
    public void secondaryButtonSwitchesBetweenRegisterAndLogin() {
        AuthActivity a = open();
        assertEquals("Регистрация", a.binding.tvTitle.getText().toString());
        click(a.binding.btnSecondary);
        assertEquals("Вход", a.binding.tvTitle.getText().toString());
        assertEquals("Войти", a.binding.btnMain.getText().toString());
    }

    @Test
    public void registerOpensMainWithTrimmedCredentials() throws Exception {
        AuthActivity a = open();
        type(a, " new@x.ru ", " secret1 ");
        click(a.binding.btnMain);
        await(() -> wentToMain(a));
        assertEquals("new@x.ru", prefs.getEmail());
        assertEquals(200, post(stub.url() + "auth/signin/", "{\"email\":\"new@x.ru\",\"password\":\"secret1\"}"));
    }

    @Test
    public void loginFailureShowsItsMessageThenLoginOpensMain() throws Exception {
        post(stub.url() + "auth/signup/", "{\"email\":\"u@x.ru\",\"password\":\"pw1\"}");
        AuthActivity a = open();
        click(a.binding.btnSecondary);
        type(a, "u@x.ru", "wrong");
        click(a.binding.btnMain);
        // The operation's label and the server's own message.
        await(() -> "Вход: Неверный email или пароль".equals(ShadowToast.getTextOfLatestToast()));
        type(a, "u@x.ru", "pw1");
        click(a.binding.btnMain);
        await(() -> wentToMain(a));
    }

    @Test
    public void restorePasswordAsksForEmailThenMailsNewOne() throws Exception {
        post(stub.url() + "auth/signup/", "{\"email\":\"r@x.ru\",\"password\":\"pw1\"}");
        AuthActivity a = open();
        click(a.binding.btnRestorePassword);
        assertTrue(toast(R.string.enter_email));
        type(a, "r@x.ru", "");
        click(a.binding.btnRestorePassword);
        await(() -> toast(R.string.new_password_sent_to_email));
        assertTrue(stub.mail.containsKey("r@x.ru"));
    }

    @Test
    public void googleSignInGoesThroughTokenExchangeToMain() throws Exception {
        AuthActivity a = open();
        click(a.binding.signInButton);
        GoogleSignInStandIn.signIn(a, System.getProperty("gsm.google.url"), "g@x.ru", "Galina");
        await(() -> wentToMain(a));
        assertTrue(prefs.hasToken());
        // The menu's header shows the Google account's name.
        NavigationView drawer = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.navView);
        assertEquals("Galina", NavHeaderBinding.bind(drawer.getHeaderView(0)).name.getText().toString());
    }

    @Test
    public void titleTakesTheThemeColour() {
        int[] colours = {R.color.dark_red, R.color.black, R.color.east_light, R.color.purple, R.color.white, R.color.purple};
        for (int theme = 1; theme <= 6; theme++) {
            prefs.setUiTheme(theme);
            AuthActivity a = open();
            assertEquals(ContextCompat.getColor(a, colours[theme - 1]), a.binding.tvTitle.getCurrentTextColor());
        }
    }
}
