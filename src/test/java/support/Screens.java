package support;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.settings.SettingsStore;
import app.settings.SharedPreferencesStore;
import backend.BackendStub;

import com.example.gsm.ui.MainActivity;
import com.example.gsm3.R;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The backend stand-in on 127.0.0.1 and the app's screens opened in MainActivity, as the app opens them. */
public final class Screens {
    /**
     * Shared by every test in a class; startStub replaces it.
     */
    public static BackendStub stub;

    /** Starts the stand-in and points the app's backend and payment return addresses at it. */
    public static BackendStub startStub() throws IOException {
        stub = new BackendStub(0, Paths.get("stubs/backend/data"));
        System.setProperty("gsm.backend.url", stub.url());
        // Payment pages return to the stub's paid/ path, where the tests can reach the redirect.
        System.setProperty("gsm.payment.return.url", stub.url() + "paid/");
        return stub;
    }

    public static SettingsStore store() {
        // A new wrapper on each call over the running application, so values written through one
        // are read through another.
        return new SharedPreferencesStore(RuntimeEnvironment.getApplication());
    }

    /** Signs up on the stand-in and keeps the session token where the app reads it. */
    public static void signUp(String email) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "auth/signup/").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The email goes into the JSON as is, so it must not hold quotes or backslashes.
        c.getOutputStream().write(("{\"email\":\"" + email + "\",\"password\":\"secret\"}").getBytes(StandardCharsets.UTF_8));
        // The token must be word characters only; anything else fails the find.
        Matcher token = Pattern.compile("\"token\":\"(\\w+)\"").matcher(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
        assertTrue(token.find());
        store().setToken(token.group(1));
    }

    /** MainActivity, moved on from the menu along the given navigation action. */
    public static MainActivity open(int action) {
        // setup() leaves the activity resumed on the menu, where the action starts.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav(activity).navigate(action);
        idle();
        return activity;
    }

    public static NavController nav(MainActivity activity) {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    /** The screen on top: the last fragment (or dialog) the nav host shows. */
    public static Fragment top(MainActivity activity) {
        // Dialog destinations are added to this manager too, so the top can be a dialog fragment.
        List<Fragment> shown = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getFragments();
        return shown.get(shown.size() - 1);
    }

    /** Runs the main looper, frames (layout) included. */
    public static void idle() {
        // 20 ms of looper time is enough for posted work and a layout frame.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void click(View view) {
        // performClick returns false when no listener is set, so an unwired view fails here.
        assertTrue(view.performClick());
        idle();
    }

    /** Lets the app's background requests finish, up to 5 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // 250 × 20 ms = 5 s. The real sleep lets network threads progress between looper runs; the
        // assert below fails the test on timeout.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
