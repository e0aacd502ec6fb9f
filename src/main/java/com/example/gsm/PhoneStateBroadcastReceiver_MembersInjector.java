/*
 * Static helper that writes the receiver's two injected fields directly. It can't be instantiated,
 * and both fields have to be reachable from this package.
 */
package com.example.gsm;

import app.settings.SettingsStore;
import app.usecases.RegionAndEmptyRecordUseCase;

/**
 * Sets the receiver's injected fields.
 */
public final class PhoneStateBroadcastReceiver_MembersInjector {
    private PhoneStateBroadcastReceiver_MembersInjector() {
    }

    public static void injectSharedPrefs(PhoneStateBroadcastReceiver instance, SettingsStore sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }

    /**
     * The RegionAndEmptyRecordUseCase goes into the field named saveEmptyPersonDataUseCase.
     */
    public static void injectSaveEmptyPersonDataUseCase(PhoneStateBroadcastReceiver instance, RegionAndEmptyRecordUseCase useCase) {
        instance.saveEmptyPersonDataUseCase = useCase;
    }
}
