/*
 * Application subclass; calling super.onCreate injects sharedPrefs through the generated
 * component.
 */
package com.example.gsm;

import javax.inject.Inject;

import app.settings.SettingsStore;

public final class GSMApp extends Hilt_GSMApp {

    @Inject
    public SettingsStore sharedPrefs;

    @Override
    public final void onCreate() {
        super.onCreate();
    }
}
