package app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SettingsStoreTest {

    private SettingsStore newStore() {
        return new SharedPreferencesStore(RuntimeEnvironment.getApplication());
    }

    @Test
    public void keepsValuesForANewInstance() {
        SettingsStore store = newStore();
        assertFalse(store.hasToken());
        store.setToken("t-1");
        store.setEmail("a@b.c");
        store.setUiTheme(4);
        store.addPhoneException("8 (900) 123-45-67");

        SettingsStore again = newStore();
        assertTrue(again.hasToken());
        assertEquals("t-1", again.getToken());
        assertEquals("a@b.c", again.getEmail());
        assertEquals(4, again.getUiTheme());
        assertEquals(Collections.singleton("79001234567"), again.getPhoneExceptions());
    }

    @Test
    public void phoneExceptionRulesMatchFormattedNumbers() {
        SettingsStore store = newStore();
        store.addPhoneException("+7 900 123 45 67");
        assertFalse(store.isNotPhoneException("89001234567"));
        assertTrue(store.isNotPhoneException("+7 900 000 00 00"));
        store.removePhoneException("7-900-123-45-67");
        assertTrue(store.isNotPhoneException("89001234567"));
    }

    @Test
    public void callTypeDecidesWhichCallsAreProcessed() {
        SettingsStore store = newStore();
        assertTrue(store.isIncomingCallsProcessed() && store.isOutgoingCallsProcessed());
        store.setProcessCallType(1);
        assertTrue(store.isIncomingCallsProcessed());
        assertFalse(store.isOutgoingCallsProcessed());
        store.setProcessCallType(2);
        assertFalse(store.isIncomingCallsProcessed());
        assertTrue(store.isOutgoingCallsProcessed());
    }
}
