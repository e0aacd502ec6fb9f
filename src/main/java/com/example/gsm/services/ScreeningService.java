package com.example.gsm.services;

import android.net.Uri;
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
        // A private or unknown number has no handle: the call is let through with nothing saved.
        Uri handle = details.getHandle();
        if (handle == null) {
            respondToCall(details, new CallResponse.Builder().build());
            return;
        }
        // Scheme-specific part of the handle, e.g. "+15551234" from a tel: URI.
        String schemeSpecificPart = handle.getSchemeSpecificPart();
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
        // The default response lets the call ring at once instead of after the screening timeout.
        respondToCall(details, new CallResponse.Builder().build());
    }
}
