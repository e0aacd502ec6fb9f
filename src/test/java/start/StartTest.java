package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentFactory;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.di.GsmComponent;
import app.settings.SharedPreferencesStore;

import com.example.gsm.GSMApp;
import com.example.gsm.ui.MainActivity;
import com.example.gsm3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The app starts from the manifest, gets its graph injected, and the main screen hosts the navigation. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void applicationIsInjectedWithItsSettingsStore() {
        // Robolectric creates the application class named in the manifest, so this cast holds.
        GSMApp app = (GSMApp) RuntimeEnvironment.getApplication();
        assertTrue(app.sharedPrefs instanceof SharedPreferencesStore);
        // The component hands out the very instance the application was injected with.
        assertSame(app.sharedPrefs, ((GsmComponent) app.generatedComponent()).getSharedPrefs().get());
    }

    @Test
    public void mainScreenHidesTheToolbarOnTheMenuAndTitlesOtherDestinations() {
        // Built but not set up, so the fragment factory is in place before onCreate creates the
        // nav host's fragments.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        MainActivity activity = controller.get();
        // Screens whose classes are not built yet open as empty fragments.
        activity.getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @Override
            public Fragment instantiate(ClassLoader loader, String name) {
                try {
                    // Real classes are used wherever they load.
                    return super.instantiate(loader, name);
                } catch (Fragment.InstantiationException missing) {
                    return new Fragment();
                }
            }
        });
        controller.setup();
        ActionBar bar = activity.getSupportActionBar();
        NavController nav = ((NavHostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment)).getNavController();
        // The menu is the start destination.
        assertEquals(R.id.menuFragment, nav.getCurrentDestination().getId());
        assertFalse(bar.isShowing());
        assertTrue(activity.themeManager != null);

        nav.navigate(R.id.settingsFragment);
        // The toolbar and title are updated by navigation callbacks that run on the looper.
        ShadowLooper.idleMainLooper();
        assertTrue(bar.isShowing());
        // The title is the destination's label.
        assertEquals("Настройки", bar.getTitle().toString());
    }
}
