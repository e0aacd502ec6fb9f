package com.example.gsm;

import app.settings.SettingsStore;
import app.usecases.GetCountryUseCase2;

/**
 * Sets the receiver's injected fields.
 */
public final class PhoneStateBroadcastReceiver_MembersInjector {
    private PhoneStateBroadcastReceiver_MembersInjector() {
    }

    public static void injectSharedPrefs(PhoneStateBroadcastReceiver instance, SettingsStore sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }

    public static void injectSaveEmptyPersonDataUseCase(PhoneStateBroadcastReceiver instance, GetCountryUseCase2 useCase) {
        instance.saveEmptyPersonDataUseCase = useCase;
    }
}
