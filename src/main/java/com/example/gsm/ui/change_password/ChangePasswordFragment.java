/*
 * Builds and drives the change-password screen. onCreateView inflates the layout and binds the
 * root and eight child views into binding, which onViewCreated and onClick then read, so both
 * depend on onCreateView having run first. onViewCreated colours the screen from
 * themeManager.theme, starts two coroutines in the fragment's lifecycle scope and follows the view
 * model's isLoading LiveData with the view's lifecycle. Each button click trims the three password
 * fields and launches ChangePasswordTask in the view model's scope. The view model comes from
 * viewModelLazy, which the constructor wires from the provider lambdas in this package.
 */
package com.example.gsm.ui.change_password;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import javax.inject.Inject;

import app.di.ThemeManager;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import l3.ChangePasswordBinding;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.changepassword.observers.ChangePasswordTask;
import app.changepassword.observers.ClosingObserver;
import app.changepassword.observers.MessageObserver;

import s3.LoadingStateHandler;

public final class ChangePasswordFragment extends s3.BaseFragment implements View.OnClickListener {
    /**
     * Set only by onCreateView; it is null before that, so onViewCreated and onClick fail if they
     * run earlier.
     */
    public ChangePasswordBinding binding;
    @Inject
    public ThemeManager themeManager;
    /**
     * Resolves and caches the ChangePasswordViewModel on its first getValue call; it is built in
     * the constructor and read through getViewModel.
     */
    public final Lazy viewModelLazy;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false, so the returned root is attached to container by the fragment
        // machinery, not here.
        View view = inflater.inflate(com.example.gsm3.R.layout.fragment_change_password, container, false);
        // missingId is moved to each view's ID just before that view is looked up, so the
        // exception below names the first missing view; for example, if etNewPassword is absent,
        // the message ends with its resource name.
        int missingId = com.example.gsm3.R.id.btnChangePassword;
        MaterialButton btnChangePassword = (MaterialButton) ViewBindings.findChildViewById(view, com.example.gsm3.R.id.btnChangePassword);
        if (btnChangePassword != null) {
            missingId = com.example.gsm3.R.id.etConfirmPassword;
            TextInputEditText etConfirmPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                    com.example.gsm3.R.id.etConfirmPassword);
            if (etConfirmPassword != null) {
                missingId = com.example.gsm3.R.id.etNewPassword;
                TextInputEditText etNewPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                        com.example.gsm3.R.id.etNewPassword);
                if (etNewPassword != null) {
                    missingId = com.example.gsm3.R.id.etOldPassword;
                    TextInputEditText etOldPassword = (TextInputEditText) ViewBindings.findChildViewById(view,
                            com.example.gsm3.R.id.etOldPassword);
                    if (etOldPassword != null) {
                        missingId = com.example.gsm3.R.id.progressBar;
                        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, com.example.gsm3.R.id.progressBar);
                        if (progressBar != null) {
                            missingId = com.example.gsm3.R.id.tlConfirmPassword;
                            TextInputLayout tlConfirmPassword = (TextInputLayout) ViewBindings.findChildViewById(view,
                                    com.example.gsm3.R.id.tlConfirmPassword);
                            if (tlConfirmPassword != null) {
                                missingId = com.example.gsm3.R.id.tlNewPassword;
                                TextInputLayout tlNewPassword = (TextInputLayout) ViewBindings.findChildViewById(view,
                                        com.example.gsm3.R.id.tlNewPassword);
                                if (tlNewPassword != null) {
                                    missingId = com.example.gsm3.R.id.tlOldPassword;
                                    TextInputLayout tlOldPassword = (TextInputLayout) ViewBindings.findChildViewById(view,
                                            com.example.gsm3.R.id.tlOldPassword);
                                    if (tlOldPassword != null) {
                                        ConstraintLayout root;
                                        // The inflated root must be a ConstraintLayout; any other
                                        // root type makes this cast throw ClassCastException.
                                        binding = new ChangePasswordBinding(root = (ConstraintLayout) view,
                                                btnChangePassword, etConfirmPassword, etNewPassword, etOldPassword,
                                                progressBar, tlConfirmPassword, tlNewPassword, tlOldPassword);
                                        return root;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null, and missingId still holds that view's ID.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // The fragment is its own click listener, so onClick below handles presses of the
        // change-password button.
        binding.btnChangePassword.setOnClickListener(this);
        ThemeManager themeManager = this.themeManager;
        ChangePasswordBinding binding = this.binding;
        int backgroundRes = com.example.gsm3.R.color.black;
        int inputColorRes = com.example.gsm3.R.color.white;
        // Theme codes 1 to 5 each get their own colours, and every other value, including 0, falls
        // through to the pink_dark branch.
        int theme = themeManager.theme;
        Integer buttonDrawable;
        int buttonTextColorRes;
        int defaultsMask;
        Integer buttonTint;
        // Pick the screen, button and input colours for the current theme
        themeStyle: {
            // For example, theme 1 keeps the black background and white inputs and gives the
            // button a dark_red tint with white text and no drawable. Theme 2 swaps the background
            // for the russian_flag drawable and uses a white tint with blue text.
            if (theme != 1) {
                if (theme == 2) {
                    buttonTint = com.example.gsm3.R.color.white;
                    backgroundRes = com.example.gsm3.R.drawable.russian_flag;
                    buttonTextColorRes = com.example.gsm3.R.color.blue;
                } else if (theme != 3) {
                    int pinkTint;
                    if (theme != 4) {
                        // Theme 5 is the only case with a button drawable and no tint. It breaks
                        // out early so the shared defaultsMask of 2 below does not overwrite its
                        // mask of 4.
                        if (theme == 5) {
                            buttonDrawable = com.example.gsm3.R.drawable.bg_fantasy_gradient_rounded;
                            backgroundRes = com.example.gsm3.R.color.fantasy_bg;
                            buttonTextColorRes = com.example.gsm3.R.color.white;
                            inputColorRes = com.example.gsm3.R.color.white;
                            defaultsMask = 4;
                            buttonTint = null;
                            break themeStyle;
                        }
                        pinkTint = com.example.gsm3.R.color.pink_dark;
                    } else {
                        pinkTint = com.example.gsm3.R.color.pink;
                    }
                    // Theme 4 and all unmatched values share this styling and differ only in the
                    // tint: pink for 4 and pink_dark otherwise. They are the only themes with
                    // black input text.
                    buttonTint = pinkTint;
                    inputColorRes = com.example.gsm3.R.color.black;
                    backgroundRes = com.example.gsm3.R.color.pink_light;
                    buttonTextColorRes = com.example.gsm3.R.color.white;
                } else {
                    backgroundRes = com.example.gsm3.R.color.east_dark;
                    buttonTint = com.example.gsm3.R.color.east_light;
                    buttonTextColorRes = com.example.gsm3.R.color.white;
                }
            } else {
                buttonTint = com.example.gsm3.R.color.dark_red;
                buttonTextColorRes = com.example.gsm3.R.color.white;
            }
            // Every branch except theme 5 ends here, and mask 2 drops the drawable, which leaves
            // the tint as the only button styling.
            defaultsMask = 2;
            buttonDrawable = null;
        }
        // A set mask bit means the button style falls back to its default (none)
        Integer drawableRes = (defaultsMask & 2) != 0 ? null : buttonDrawable;
        // With the values chosen above, both masks leave the results unchanged, because mask 2
        // pairs with a null drawable and mask 4 pairs with a null tint.
        Integer tintRes = (4 & defaultsMask) != 0 ? null : buttonTint;
        // backgroundRes is a colour for most themes but a drawable for theme 2, and
        // setBackgroundResource accepts either.
        binding.rootView.setBackgroundResource(backgroundRes);
        MaterialButton button = binding.btnChangePassword;
        ThemeManager.applyButtonStyle(button, drawableRes, tintRes);
        button.setTextColor(ThemeManager.resolveColor(binding, buttonTextColorRes));
        // The colour is resolved once and shared by all three input pairs, so the old, new and
        // confirm fields always match.
        int inputColor = ThemeManager.resolveColor(binding, inputColorRes);
        TextInputLayout tlOldPassword = binding.tlOldPassword;
        TextInputEditText etOldPassword = binding.etOldPassword;
        ThemeManager.applyInputColors(tlOldPassword, etOldPassword, inputColor);
        TextInputLayout tlNewPassword = binding.tlNewPassword;
        TextInputEditText etNewPassword = binding.etNewPassword;
        ThemeManager.applyInputColors(tlNewPassword, etNewPassword, inputColor);
        TextInputLayout tlConfirmPassword = binding.tlConfirmPassword;
        TextInputEditText etConfirmPassword = binding.etConfirmPassword;
        ThemeManager.applyInputColors(tlConfirmPassword, etConfirmPassword, inputColor);
        // Both coroutines run in the fragment's lifecycle scope, not the view's, so they end when
        // the fragment is destroyed rather than when its view is. Each onViewCreated call starts a
        // new pair.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new MessageObserver(this).invoke(continuation));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClosingObserver(this).invoke(continuation));
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view registers its own observer.
        LiveData isLoading = getViewModel().isLoading;
        LifecycleOwner owner = getViewLifecycleOwner();
        LoadingStateHandler handler = new LoadingStateHandler(this);
        // LiveDataObserver passes each isLoading value to the LoadingStateHandler built for this
        // fragment.
        isLoading.observe(owner, new LiveDataObserver(handler));
    }

    @Override
    public final void onClick(View view) {
        // Read the three fields trimmed; a missing text counts as empty
        AppCompatEditText oldField = binding.etOldPassword;
        Editable oldText = oldField.getText();
        String oldRaw;
        if (oldText != null) {
            oldRaw = oldText.toString();
        } else {
            oldRaw = null;
        }
        // For example, "  secret " becomes "secret", and a null Editable becomes "".
        String oldPassword = StringsKt.trim(oldRaw == null ? "" : oldRaw).toString();
        AppCompatEditText newField = binding.etNewPassword;
        Editable newText = newField.getText();
        String newRaw;
        if (newText != null) {
            newRaw = newText.toString();
        } else {
            newRaw = null;
        }
        String newPassword = StringsKt.trim(newRaw == null ? "" : newRaw).toString();
        AppCompatEditText confirmField = binding.etConfirmPassword;
        Editable confirmText = confirmField.getText();
        String confirmRaw;
        if (confirmText != null) {
            confirmRaw = confirmText.toString();
        } else {
            confirmRaw = null;
        }
        String confirmPassword = StringsKt.trim(confirmRaw != null ? confirmRaw : "").toString();
        ChangePasswordViewModel viewModel = getViewModel();
        // The task takes the new password, the confirmation, the view model and then the old
        // password, which differs from the reading order above. It runs in viewModelScope, so it
        // is cancelled when the view model is cleared, not when the view goes away.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ChangePasswordTask(newPassword, confirmPassword, viewModel, oldPassword).invoke(continuation));
    }

    /**
     * No view model is created here. The lazies put off resolving the store owner, which is this
     * fragment, and building the view model until getViewModel is first called.
     */
    public ChangePasswordFragment() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Wrapped in a lazy so that the store, extras and factory providers all share one resolved
        // owner.
        Lazy owner = LazyKt.lazy(new StoreOwnerProvider(fragmentProvider));
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ChangePasswordViewModel.class),
                new StoreProvider(owner), new CreationExtrasProvider(owner),
                new FactoryProvider(this, owner));
    }

    /**
     * The first call creates the view model or fetches it from the fragment's ViewModelStore, and
     * later calls return the cached instance.
     */
    public final ChangePasswordViewModel getViewModel() {
        return (ChangePasswordViewModel) viewModelLazy.getValue();
    }
}
