package com.example.gsm.services;

import android.telecom.Call;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import logging.AppLogger;

import app.settings.SettingsStore;

public final class ScreeningService extends Hilt_ScreeningService {
    @Inject
    public SettingsStore sharedPrefs;

    @Override
    public final void onScreenCall(Call.Details details) {
        Intrinsics.checkNotNullParameter(details, "details");
        // Scheme-specific part of the handle, e.g. "+15551234" from a tel: URI.
        String schemeSpecificPart = details.getHandle().getSchemeSpecificPart();
        AppLogger.Logger logger = AppLogger.logger;
        logger.log("ScreeningService - callPhone=" + schemeSpecificPart);
        Intrinsics.checkNotNullExpressionValue(schemeSpecificPart, "phoneNumber");
        // Numbers containing "*" are logged but not saved.
        if (!StringsKt.contains(schemeSpecificPart, "*", false)) {
            logger.log("ScreeningService - save " + schemeSpecificPart + " in prefs");
            SettingsStore settingsStore = this.sharedPrefs;
            if (settingsStore != null) {
                settingsStore.setCallPhone(schemeSpecificPart);
            } else {
                // Reached only if injection did not run; throws instead of silently skipping the
                // save.
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }
        }
    }
}
