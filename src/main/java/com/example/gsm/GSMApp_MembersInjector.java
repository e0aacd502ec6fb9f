/*
 * Static, non-instantiable helper that writes the settings store into GSMApp's sharedPrefs field.
 * The field has to be reachable from this package.
 */
package com.example.gsm;

import app.settings.SettingsStore;

/**
 * Sets the application's injected fields.
 */
public final class GSMApp_MembersInjector {
    private GSMApp_MembersInjector() {
    }

    public static void injectSharedPrefs(GSMApp instance, SettingsStore sharedPrefs) {
        instance.sharedPrefs = sharedPrefs;
    }
}
