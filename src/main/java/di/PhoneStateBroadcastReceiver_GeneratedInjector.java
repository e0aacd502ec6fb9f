package di;

import com.example.gsm.PhoneStateBroadcastReceiver;

/**
 * Cast target of the application component in Hilt_PhoneStateBroadcastReceiver.
 */
public interface PhoneStateBroadcastReceiver_GeneratedInjector {
    /**
     * Fills the injected fields of the given receiver instance.
     */
    void inject(PhoneStateBroadcastReceiver receiver);
}
