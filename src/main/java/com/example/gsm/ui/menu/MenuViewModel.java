/*
 * Holds the data shown by the menu. The constructor builds the header user from the last Google
 * sign-in account, with stored settings as fallback, and seeds the calls count from settings. It
 * also registers the view model as a preference listener, which onCleared removes again. Until
 * then, a change to the "calls_count" key republishes the count. Events go out through a read-only
 * view of an internal mutable shared flow.
 */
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
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.channels.BufferOverflow;

public final class MenuViewModel extends ViewModel implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final SettingsStore sharedPrefs;
    public final ActivatePromoCodeUseCase activatePromoCodeUseCase;
    public final ClearCacheUseCase clearCacheUseCase;
    public final MutableLiveData<User> userData;
    public final MutableLiveData<Integer> callsCountData;
    /**
     * Same object as callsCountData, so setting either one notifies the same observers.
     */
    public final MutableLiveData<Integer> callsCountLiveData;
    public final MutableSharedFlow<String> eventChannel;
    public final SharedFlow<String> eventFlow;

    @Inject
    public MenuViewModel(SettingsStore sharedPrefs, ActivatePromoCodeUseCase activatePromoCodeUseCase, ClearCacheUseCase clearCacheUseCase, Application context) {
        super();
        Intrinsics.checkNotNullParameter(sharedPrefs, "sharedPrefs");
        this.sharedPrefs = sharedPrefs;
        this.activatePromoCodeUseCase = activatePromoCodeUseCase;
        this.clearCacheUseCase = clearCacheUseCase;
        this.userData = new MutableLiveData<>();
        this.callsCountData = new MutableLiveData<>(0);
        this.callsCountLiveData = this.callsCountData;
        // No replay and no buffer: emit suspends until every current collector takes the value,
        // and with no collector the value is dropped.
        this.eventChannel = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = FlowKt.asSharedFlow(this.eventChannel);

        // Last signed-in Google account, if any
        GoogleSignInAccount account = GoogleSignIn.getLastSignedInAccount(context);

        String userEmail;
        // The email falls back from the account's email to the stored email and then to an empty
        // string, so it is never null.
        if (account == null || (userEmail = account.getEmail()) == null) {
            userEmail = sharedPrefs.getEmail();
            if (userEmail == null) {
                userEmail = "";
            }
        }

        String displayName;
        if (account == null || (displayName = account.getDisplayName()) == null) {
            displayName = StringsKt.substringBefore(userEmail, "@", userEmail);
        }

        String photoUrl = null;
        if (account != null) {
            Uri photoUri = account.getPhotoUrl();
            if (photoUri != null) {
                photoUrl = photoUri.toString();
            }
        }

        User user = new User(displayName, userEmail, photoUrl);
        this.userData.setValue(user);
        // LiveData.setValue must run on the main thread, so this view model has to be created
        // there.
        this.callsCountLiveData.setValue(sharedPrefs.getCallsCount());
        sharedPrefs.registerPreferenceListener(this);
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (Intrinsics.areEqual(key, "calls_count")) {
            this.callsCountData.setValue(this.sharedPrefs.getCallsCount());
        }
    }

    @Override
    public final void onCleared() {
        this.sharedPrefs.unregisterPreferenceListener(this);
    }
}
