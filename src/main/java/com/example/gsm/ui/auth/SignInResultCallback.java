/*
 * Takes the Google sign-in activity result and, when it succeeds, reads the account's server auth
 * code and starts SignInGoogleCoroutine for the auth view model. The coroutine runs in the view
 * model's scope, so it isn't tied to this callback and is cancelled only when the view model is
 * cleared. A failed or cancelled sign-in does nothing here.
 */
package com.example.gsm.ui.auth;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;

import app.auth.coroutines.SignInGoogleCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Result of Google's sign-in screen: the account's server auth code goes to the Google login on the
 * view model's scope.
 */
public final class SignInResultCallback implements ActivityResultCallback<ActivityResult> {
    public final AuthActivity activity;

    public SignInResultCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(result.getData());
        // The task is checked at once, with no listener. Any failure leaves the screen unchanged.
        if (task.isSuccessful()) {
            AuthViewModel viewModel = activity.getViewModel();
            // Google returns a null server auth code unless the sign-in request asked for one; the
            // value is passed on unchecked.
            String code = task.getResult().getServerAuthCode();
            // Java form of Kotlin's launch. The context and start arguments repeat launch's
            // defaults, and the lambda is the suspend block, taking the scope and a continuation.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> SignInGoogleCoroutineKt.SignInGoogleCoroutine(viewModel, code, continuation));
        }
    }
}
