/*
 * Runs the log-in screen. onCreate sends a user who already has a token on to MainActivity;
 * otherwise it binds the layout view by view, points every button at onClick, recolors the views
 * for the current theme and starts three observers. onClick picks its branch by comparing the
 * clicked view with binding fields: Google sign-in launches the client's intent through
 * signInLauncher, the main button passes trimmed email and password to a login-or-register
 * coroutine in the view model's scope, the secondary button flips registerMode, and
 * restore-password sends the trimmed email. binding is assigned only in onCreate, before any
 * listener is attached.
 */
package com.example.gsm.ui.auth;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.viewbinding.ViewBindings;

import app.auth.coroutines.LoginOrRegisterCoroutineKt;
import app.auth.coroutines.ObserveAuthStateCoroutineKt;
import app.auth.coroutines.ObserveToastsCoroutineKt;
import app.auth.coroutines.RestorePasswordCoroutineKt;
import auth.AuthStateHandler;

import com.example.gsm.ui.MainActivity;
import com.example.gsm3.R;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import databinding.ActivityAuthBinding;

import app.di.ThemeManager;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.settings.SettingsStore;

public final class AuthActivity extends Hilt_AuthActivity implements View.OnClickListener {
    /**
     * Read only when the sign-in button is pressed; a null value there raises
     * UninitializedPropertyAccessException instead of a plain NullPointerException.
     */
    @Inject
    public GoogleSignInClient googleSignInClient;
    @Inject
    public SettingsStore sharedPrefs;
    /**
     * Its theme number picks the color set in onCreate; if it is null there, onCreate throws
     * before any observer starts.
     */
    @Inject
    public ThemeManager themeManager;
    /**
     * Null until onCreate has found every view, and it stays null when a logged-in user is sent
     * on, in which case no listener is ever attached.
     */
    public ActivityAuthBinding binding;
    /**
     * Registered while the activity is being constructed, because AndroidX requires result
     * launchers to be registered before the activity reaches STARTED; the result goes to
     * SignInResultCallback.
     */
    public final ActivityResultLauncher<Intent> signInLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SignInResultCallback(this));
    /**
     * Creates nothing until first read; it then takes the store, factory and creation extras from
     * the three producers, so the same AuthViewModel comes back after a configuration change.
     */
    public final ViewModelLazy viewModelLazy = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AuthViewModel.class), new ViewModelStoreProducer(this), new ViewModelFactoryProducer(this), new CreationExtrasProducer(this));

    /**
     * The first call creates or fetches the model through the lazy; later calls return the cached
     * instance.
     */
    public final AuthViewModel getViewModel() {
        return (AuthViewModel) viewModelLazy.getValue();
    }

    @Override
    public void onClick(View view) {
        // Lateinit-style check: a click before onCreate has bound the layout throws rather than
        // dereferencing null.
        if (this.binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        if (Intrinsics.areEqual(view, this.binding.signInButton)) {
            GoogleSignInClient signInClient = this.googleSignInClient;
            if (signInClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("googleSignInClient");
                throw null;
            }
            Intent signInIntent = signInClient.getSignInIntent();
            // The sign-in outcome arrives later in SignInResultCallback, not here.
            signInLauncher.launch(signInIntent);
        } else if (Intrinsics.areEqual(view, this.binding.btnMain)) {
            String empty = "";
            AppCompatEditText emailText = this.binding.etEmail;
            Intrinsics.checkNotNullExpressionValue(emailText, "binding.etEmail");
            Editable emailEditable = emailText.getText();
            String emailInput = emailEditable != null ? emailEditable.toString() : null;
            String email = StringsKt.trim(emailInput == null ? empty : emailInput).toString();
            AppCompatEditText passwordText = this.binding.etPassword;
            Intrinsics.checkNotNullExpressionValue(passwordText, "binding.etPassword");
            Editable passwordEditable = passwordText.getText();
            String passwordInput = passwordEditable != null ? passwordEditable.toString() : null;
            // The password is trimmed too, so a password that ends in a space loses it before it
            // reaches the view model.
            String password = StringsKt.trim(passwordInput != null ? passwordInput : empty).toString();
            AuthViewModel viewModel = getViewModel();
            Intrinsics.checkNotNullParameter(email, "email");
            Intrinsics.checkNotNullParameter(password, "password");
            // Launched in the view model's scope rather than the activity's, so a rotation during
            // the request does not cancel it; it ends only when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> LoginOrRegisterCoroutineKt.LoginOrRegisterCoroutine(viewModel, email, password, continuation));
        } else if (Intrinsics.areEqual(view, this.binding.btnSecondary)) {
            AuthViewModel viewModel = getViewModel();
            // Toggles the registerMode flag; the observer registered in onCreate updates the screen.
            MutableLiveData<Boolean> mutableLiveData = viewModel.mutableRegisterMode;
            Object registerModeValue = viewModel.registerMode.getValue();
            // Never null here because mutableRegisterMode starts at TRUE, so the first press sets
            // it to false and the next one sets it back to true.
            Intrinsics.checkNotNull(registerModeValue);
            mutableLiveData.setValue(!(Boolean) registerModeValue);
        } else if (Intrinsics.areEqual(view, this.binding.btnRestorePassword)) {
            AppCompatEditText emailText = this.binding.etEmail;
            Intrinsics.checkNotNullExpressionValue(emailText, "binding.etEmail");
            Editable emailEditable = emailText.getText();
            String emailInput = emailEditable != null ? emailEditable.toString() : null;
            // A restore reads only the email; the password field is ignored.
            String email = StringsKt.trim(emailInput != null ? emailInput : "").toString();
            AuthViewModel viewModel = getViewModel();
            Intrinsics.checkNotNullParameter(email, "email");
            // Like the log-in request, this coroutine belongs to the view model's scope and
            // survives configuration changes.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> RestorePasswordCoroutineKt.RestorePasswordCoroutine(viewModel, email, continuation));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A logged-in user goes straight on to the main screen; the log-in layout is not inflated.
        if (getViewModel().isLoggedIn) {
            startActivity(new Intent(this, MainActivity.class));
            // finish removes the log-in screen from the back stack, so Back from MainActivity does
            // not return here; the return skips inflating the layout.
            finish();
            return;
        }
        // Inflated without a parent because the root is later passed to setContentView.
        View view = getLayoutInflater().inflate(R.layout.activity_auth, null, false);
        // Each lookup sets the id first, so the first missing view is named in the error below
        int id = R.id.btnMain;
        // A missing view breaks out of this labelled block to the throw at the end; when all nine
        // are found, the block returns from inside and the throw is never reached.
        views: {
            MaterialButton mainButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (mainButton == null) {
                break views;
            }
            id = R.id.btnRestorePassword;
            MaterialButton restorePasswordButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (restorePasswordButton == null) {
                break views;
            }
            id = R.id.btnSecondary;
            MaterialButton secondaryButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondaryButton == null) {
                break views;
            }
            id = R.id.etEmail;
            TextInputEditText emailEdit = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (emailEdit == null) {
                break views;
            }
            id = R.id.etPassword;
            TextInputEditText passwordEdit = (TextInputEditText) ViewBindings.findChildViewById(view, id);
            if (passwordEdit == null) {
                break views;
            }
            id = R.id.sign_in_button;
            MaterialButton signInButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (signInButton == null) {
                break views;
            }
            id = R.id.tlEmail;
            TextInputLayout emailLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (emailLayout == null) {
                break views;
            }
            id = R.id.tlPassword;
            TextInputLayout passwordLayout = (TextInputLayout) ViewBindings.findChildViewById(view, id);
            if (passwordLayout == null) {
                break views;
            }
            id = R.id.tvTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break views;
            }
            // The inflated root must be a ConstraintLayout, or this cast throws
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            this.binding = new ActivityAuthBinding(rootLayout, mainButton, restorePasswordButton, secondaryButton, emailEdit, passwordEdit, signInButton, emailLayout, passwordLayout, titleView);
            setContentView(rootLayout);
            // All four buttons share this activity as their listener, and onClick tells them
            // apart.
            this.binding.signInButton.setOnClickListener(this);
            this.binding.btnMain.setOnClickListener(this);
            this.binding.btnSecondary.setOnClickListener(this);
            this.binding.btnRestorePassword.setOnClickListener(this);
            ThemeManager themeManager = this.themeManager;
            if (themeManager != null) {
                ActivityAuthBinding authBinding = this.binding;
                int backgroundRes;
                int titleColor;
                Integer signInBackground;
                Integer signInTint;
                Integer mainBackground;
                Integer mainTint;
                int mainTextColor;
                int secondaryTextColor;
                int editTextColor;
                // Themes without a case keep the layout's own colors
                theme: {
                    // Themes 1 to 6 assign every local before the shared styling below; for
                    // example, theme 5 gives both buttons a gradient drawable and no tint, while
                    // the other five set a tint and leave the background null.
                    switch (themeManager.theme) {
                        case 1:
                            backgroundRes = R.color.black;
                            titleColor = R.color.dark_red;
                            signInBackground = null;
                            signInTint = R.color.dark_red;
                            mainBackground = null;
                            mainTint = R.color.dark_red;
                            mainTextColor = R.color.white;
                            secondaryTextColor = R.color.dark_red;
                            editTextColor = R.color.white;
                            break;
                        case 2:
                            backgroundRes = R.drawable.russian_flag;
                            titleColor = R.color.black;
                            signInBackground = null;
                            signInTint = R.color.blue;
                            mainBackground = null;
                            mainTint = R.color.white;
                            mainTextColor = R.color.blue;
                            secondaryTextColor = R.color.white;
                            editTextColor = R.color.white;
                            break;
                        case 3:
                            backgroundRes = R.color.east_dark;
                            titleColor = R.color.east_light;
                            signInBackground = null;
                            signInTint = R.color.east_light;
                            mainBackground = null;
                            mainTint = R.color.east_light;
                            mainTextColor = R.color.white;
                            secondaryTextColor = R.color.white;
                            editTextColor = R.color.white;
                            break;
                        case 4:
                            backgroundRes = R.color.pink_light;
                            titleColor = R.color.purple;
                            signInBackground = null;
                            signInTint = R.color.pink;
                            mainBackground = null;
                            mainTint = R.color.pink;
                            mainTextColor = R.color.white;
                            secondaryTextColor = R.color.pink;
                            editTextColor = R.color.black;
                            break;
                        case 5:
                            backgroundRes = R.color.fantasy_bg;
                            titleColor = R.color.white;
                            signInBackground = R.drawable.bg_fantasy_gradient_rounded;
                            signInTint = null;
                            mainBackground = R.drawable.bg_fantasy_gradient_rounded;
                            mainTint = null;
                            mainTextColor = R.color.white;
                            secondaryTextColor = R.color.white;
                            editTextColor = R.color.white;
                            break;
                        case 6:
                            backgroundRes = R.color.pink_light;
                            titleColor = R.color.purple;
                            signInBackground = null;
                            signInTint = R.color.pink_dark;
                            mainBackground = null;
                            mainTint = R.color.pink_dark;
                            mainTextColor = R.color.white;
                            secondaryTextColor = R.color.pink_dark;
                            editTextColor = R.color.black;
                            break;
                        default:
                            // Leaving the labelled block skips every statement that reads the
                            // locals, which is why they can stay unassigned on this path.
                            break theme;
                    }
                    // backgroundRes may name a color or a drawable; setBackgroundResource accepts
                    // either.
                    authBinding.root.setBackgroundResource(backgroundRes);
                    authBinding.tvTitle.setTextColor(ThemeManager.resolveColor(authBinding, titleColor));
                    MaterialButton themedSignInButton = authBinding.signInButton;
                    Intrinsics.checkNotNullExpressionValue(themedSignInButton, "signInButton");
                    // For every handled theme, exactly one of the background and the tint passed
                    // here is null.
                    ThemeManager.applyButtonStyle(themedSignInButton, signInBackground, signInTint);
                    MaterialButton themedMainButton = authBinding.btnMain;
                    Intrinsics.checkNotNullExpressionValue(themedMainButton, "btnMain");
                    ThemeManager.applyButtonStyle(themedMainButton, mainBackground, mainTint);
                    themedMainButton.setTextColor(ThemeManager.resolveColor(authBinding, mainTextColor));
                    authBinding.btnSecondary.setTextColor(ThemeManager.resolveColor(authBinding, secondaryTextColor));
                    // The restore-password text takes the secondary color as well, so the two text
                    // buttons always match.
                    authBinding.btnRestorePassword.setTextColor(ThemeManager.resolveColor(authBinding, secondaryTextColor));
                    int editTextColorInt = ThemeManager.resolveColor(authBinding, editTextColor);
                    // A ColorStateList made from one color returns that color in every state, so
                    // the fields look the same whether focused, unfocused or disabled.
                    ColorStateList editTextColors = ColorStateList.valueOf(editTextColorInt);
                    Intrinsics.checkNotNullExpressionValue(editTextColors, "valueOf(editTextColorInt)");
                    TextInputLayout emailInputLayout = authBinding.tlEmail;
                    emailInputLayout.setHintTextColor(editTextColors);
                    // Setting both the hint color and the default hint color keeps the label in
                    // the theme color whether or not the field has focus.
                    emailInputLayout.setDefaultHintTextColor(editTextColors);
                    authBinding.etEmail.setTextColor(editTextColorInt);
                    TextInputLayout passwordInputLayout = authBinding.tlPassword;
                    passwordInputLayout.setHintTextColor(editTextColors);
                    passwordInputLayout.setDefaultHintTextColor(editTextColors);
                    // The password text gets the state list while the email text gets the plain
                    // int; with a single color the result is the same.
                    authBinding.etPassword.setTextColor(editTextColors);
                    // The password layout's end icon is tinted with the same color.
                    passwordInputLayout.setEndIconTintList(editTextColors);
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("themeManager");
                throw null;
            }
            // Started on the lifecycle scope, so this collector and the toast collector below are
            // cancelled when the activity is destroyed.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveAuthStateCoroutineKt.ObserveAuthStateCoroutine(this, continuation));
            // LiveData delivers the current value, TRUE at first, to AuthStateHandler once the
            // activity is started, and again after every toggle from btnSecondary.
            getViewModel().registerMode.observe(this, new FunctionObserver(new AuthStateHandler(this)));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ObserveToastsCoroutineKt.ObserveToastsCoroutine(this, continuation));
            return;
        }
        // Reached only after a break; id still holds the last lookup, so if etEmail is absent the
        // message names etEmail rather than the first button.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
