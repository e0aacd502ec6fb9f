package auth;

import static auth.AuthScreenTest.await;
import static auth.AuthScreenTest.click;
import static auth.AuthScreenTest.idle;
import static auth.AuthScreenTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.settings.SharedPreferencesStore;
import backend.BackendStub;
import com.example.gsm.ui.MainActivity;
import com.example.gsm.ui.change_password.ChangePasswordFragment;
import com.example.gsm3.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Path;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The change-password screen inside MainActivity's navigation, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordScreenTest {
    BackendStub stub;
    MainActivity main;
    NavController nav;
    ChangePasswordFragment screen;

    @Before
    public void setUp() throws Exception {
        stub = new BackendStub(0, Path.of("stubs/backend/data"));
        System.setProperty("gsm.backend.url", stub.url());
        HttpURLConnection c = (HttpURLConnection) new URL(stub.url() + "auth/signup/").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write("{\"email\":\"c@x.ru\",\"password\":\"old1\"}".getBytes());
        String token = new JSONObject(new String(c.getInputStream().readAllBytes())).getString("token");
        new SharedPreferencesStore(RuntimeEnvironment.getApplication()).setToken(token);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        nav.navigate(R.id.changePasswordFragment);
        idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        screen = (ChangePasswordFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @After
    public void tearDown() {
        // Lets the snackbar time out and leave Material's snackbar queue, which outlives the test and
        // would otherwise hold back the next test's snackbar.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        stub.stop();
    }

    void submit(String old, String fresh, String confirm) {
        screen.binding.etOldPassword.setText(old);
        screen.binding.etNewPassword.setText(fresh);
        screen.binding.etConfirmPassword.setText(confirm);
        click(screen.binding.btnChangePassword);
    }

    boolean snackbar(String text) {
        TextView view = main.findViewById(com.google.android.material.R.id.snackbar_text);
        return view != null && text.equals(view.getText().toString());
    }

    boolean signsIn(String password) throws Exception {
        return post(stub.url() + "auth/signin/", "{\"email\":\"c@x.ru\",\"password\":\"" + password + "\"}") == 200;
    }

    @Test
    public void differentNewPasswordsShowSnackbar() throws Exception {
        submit("old1", "new1", "new2");
        assertTrue(snackbar(main.getString(R.string.password_and_confirm_password_are_not_equal)));
        assertTrue(signsIn("old1"));
    }

    @Test
    public void changedPasswordLogsInAndScreenCloses() throws Exception {
        submit(" old1 ", "new1", "new1");
        await(() -> snackbar(main.getString(R.string.password_has_been_changed)));
        await(() -> nav.getCurrentDestination().getId() != R.id.changePasswordFragment);
        assertTrue(signsIn("new1"));
        assertTrue(!signsIn("old1"));
    }

    @Test
    public void progressShowsWhileRequestRunsAndFailureShowsItsMessage() throws Exception {
        submit("wrong", "new1", "new1");
        assertEquals(View.VISIBLE, screen.binding.progressBar.getVisibility());
        await(() -> snackbar("Смена пароля: Неверный текущий пароль"));
        assertEquals(View.GONE, screen.binding.progressBar.getVisibility());
        assertEquals(R.id.changePasswordFragment, nav.getCurrentDestination().getId());
    }
}
