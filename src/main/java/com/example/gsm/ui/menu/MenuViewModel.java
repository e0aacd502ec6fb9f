package com.example.gsm.ui.menu;

import android.app.Application;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.settings.SettingsStore;
import app.usecases.ActivatePromoCodeUseCase;
import app.usecases.ClearCacheUseCase;

import com.example.domain.models.User;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds the user shown in the drawer header and the calls count, which updates when the stored
 * preference changes.
 */
public final class MenuViewModel extends ViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsStore sharedPrefs;
    public final ActivatePromoCodeUseCase activatePromoCodeUseCase;
    public final ClearCacheUseCase clearCacheUseCase;
    public final MutableLiveData<User> userData;
    public final MutableLiveData<Integer> callsCountData;
    public final MutableLiveData<Integer> callsCountLiveData;
    public final kotlinx.coroutines.flow.u_2 eventChannel;
    public final kotlinx.coroutines.flow.q_2 eventFlow;

    @Inject
    public MenuViewModel(SettingsStore sharedPrefs, ActivatePromoCodeUseCase activatePromoCodeUseCase, ClearCacheUseCase clearCacheUseCase, Application context) {
        super();
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.sharedPrefs = sharedPrefs;
        this.activatePromoCodeUseCase = activatePromoCodeUseCase;
        this.clearCacheUseCase = clearCacheUseCase;
        this.userData = new MutableLiveData<>();
        this.callsCountData = new MutableLiveData<>(0);
        // The same LiveData is exposed under both names, so a write through either is seen by
        // observers of both.
        this.callsCountLiveData = this.callsCountData;
        this.eventChannel = e5.a_2.b(0, null, 7);
        this.eventFlow = new kotlinx.coroutines.flow.q_2<>(this.eventChannel);

        // Last signed-in Google account, if any
        t4.n accountCache = t4.n.a(context);
        GoogleSignInAccount account;
        // The account cache is read under its own lock.
        synchronized (accountCache) {
            account = accountCache.b;
        }

        String userEmail;
        // The signed-in account's email is preferred, then the stored email, then an empty string.
        if (account == null || (userEmail = account.q) == null) {
            userEmail = sharedPrefs.getEmail();
            if (userEmail == null) {
                userEmail = "";
            }
        }

        String displayName;
        if (account == null || (displayName = account.r) == null) {
            // Without an account name, the display name comes from the email and the "@"
            // separator.
            displayName = n9.m_2.a0(userEmail, "@");
        }

        String photoUrl = null;
        if (account != null) {
            Uri photoUri = account.s;
            if (photoUri != null) {
                photoUrl = photoUri.toString();
            }
        }

        User user = new User(displayName, userEmail, photoUrl);
        this.userData.setValue(user);
        this.callsCountLiveData.setValue(sharedPrefs.getCallsCount());
        // Registered for the view model's lifetime and removed in onCleared, so the settings store
        // does not keep a cleared view model.
        sharedPrefs.registerPreferenceListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the "calls_count" key refreshes state; other preference changes are ignored.
        if (Intrinsics.areEqual(key, "calls_count")) {
            this.callsCountData.setValue(this.sharedPrefs.getCallsCount());
        }
    }

    @Override
    public final void onCleared() {
        this.sharedPrefs.unregisterPreferenceListener(this);
    }
}
