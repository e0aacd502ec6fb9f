/*
 * Shows the list of phone-number exceptions and lets the user add one by hand. The constructor
 * wires a lazily created ExceptionsViewModel. onCreateView binds the views, styles them from the
 * theme, attaches the adapter, registers for the "PhoneNumberDialog" result and starts the
 * observer coroutine. Picking a row reaches selectPhone, and a number returned under that request
 * key reaches addPhone through onFragmentResult.
 */
package com.example.gsm.ui.exceptions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import adapter.ExceptionsAdapter;

import com.example.gsm3.R;
import com.google.android.material.button.MaterialButton;

import databinding.ExceptionsBinding;

import dialog.BaseExceptionsDialog;
import app.exceptions.ExceptionsDialogObserver;

import javax.inject.Inject;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.di.ThemeManager;

public final class ExceptionsDialog extends BaseExceptionsDialog implements View.OnClickListener,
        ExceptionsAdapter.Listener, FragmentResultListener {

    // <editor-fold defaultstate="collapsed" desc="Properties">

    public ExceptionsBinding binding;
    @Inject
    public ThemeManager themeManager;

    /**
     * The dialog is the adapter's listener, so row selections come back through
     * onPhoneNumberSelected.
     */
    public final ExceptionsAdapter adapter = new ExceptionsAdapter( this );
    /**
     * Holds the ViewModel lazily. It is created only on the first getValue call, from the store,
     * extras and factory providers built in the constructor.
     */
    public final ViewModelLazy viewModel;

    public ExceptionsDialog() {
        OwnerProvider ownerProvider = new OwnerProvider(this);
        // The owner is this fragment. LazyThreadSafetyMode.NONE caches it without locking, so this
        // lazy is read on one thread. One lazy is shared by all three providers so they resolve
        // the same owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelStoreOwnerProvider(ownerProvider));
        viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ExceptionsViewModel.class),
                new ViewModelStoreProvider(ownerLazy), new DefaultCreationExtrasProvider(ownerLazy),
                new FactoryProvider(this, ownerLazy));
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="View">

    @NonNull
    @Override
    public final View onCreateView( @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        // The inflated view is not attached to container; its binding root is returned for the
        // framework to place.
        View view = getLayoutInflater().inflate(R.layout.dialog_exceptions, null, false);
        // missingId always names the view being looked up, so the exception below reports the
        // first of the three children that is absent.
        int missingId = R.id.btnEnterManually;
        MaterialButton btnEnterManually = (MaterialButton) ViewBindings.findChildViewById(view, R.id.btnEnterManually);
        if (btnEnterManually != null) {
            missingId = R.id.rvExceptions;
            RecyclerView rvExceptions = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvExceptions);
            if (rvExceptions != null) {
                missingId = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (tvTitle != null) {
                    binding = new ExceptionsBinding((ConstraintLayout) view, btnEnterManually, rvExceptions, tvTitle);
                    binding.btnEnterManually.setOnClickListener(this);

                    // White text is the fallback for every theme case that does not set its own;
                    // only theme 5 uses a drawable, and then buttonColor stays null.
                    int colorText = R.color.white;
                    Integer buttonColor = null;
                    Integer buttonDrawable = null;
                    // themeManager must be injected before this runs, since its theme picks the
                    // colors. For example, theme 2 gives black text on blue, and any value outside
                    // 1 to 5 falls to black on pink_dark.
                    switch (themeManager.theme) {
                        case 1:
                            buttonColor = R.color.dark_red; break;
                        case 2:
                            colorText = R.color.black; buttonColor = R.color.blue; break;
                        case 3:
                            buttonColor = R.color.east_light; break;
                        case 4:
                            colorText = R.color.color_text; buttonColor = R.color.pink; break;
                        case 5:
                            buttonDrawable = R.drawable.bg_fantasy_gradient_rounded; break;
                        default:
                            colorText = R.color.black; buttonColor = R.color.pink_dark; break;
                    }

                    themeManager.styleExceptionsDialog(binding, colorText, buttonColor, buttonDrawable);
                    requireDialog().getWindow().setBackgroundDrawableResource(themeManager.getDialogBackground());

                    // After the adapter is attached, a listener for the "PhoneNumberDialog" key is
                    // registered, with FragmentResultHandler routing each result to
                    // onFragmentResult. The observer coroutine then runs in the fragment's
                    // lifecycleScope, so it is cancelled when that lifecycle is destroyed.
                    binding.rvExceptions.setAdapter(adapter);

                    // Слушатель результата PhoneNumberDialog
                    FragmentKt.setFragmentResultListener(this, "PhoneNumberDialog", new FragmentResultHandler(this));

                    // Запуск корутины диалога
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ExceptionsDialogObserver(this));

                    return binding.rootView;
                }
            }
        }
        // Reached only when a required child is missing; the message carries the resource name of
        // missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // </editor-fold>

    // <editor-fold defaultstate="collapsed" desc="Extra">

    @Override
    @NonNull
    public final ThemeManager getThemeManager() { return themeManager; }

    /**
     * Called by the adapter when a row is picked; getValue creates the ViewModel on first use.
     */
    @Override
    public final void onPhoneNumberSelected( @NonNull final String phoneNumber ) {

        ((ExceptionsViewModel) viewModel.getValue()).selectPhone(phoneNumber);
    }

    @Override
    public final void onFragmentResult(@NonNull final String requestKey, @NonNull final Bundle result) {

        // Results under any other request key are ignored.
        if (Intrinsics.areEqual(requestKey, "PhoneNumberDialog")) {

            final String phoneNumber = result.getString("PHONE_NUMBER");

            // A bundle without a PHONE_NUMBER string adds nothing; PhoneNumberDialog only sends
            // one when its field was not empty.
            if (phoneNumber == null) {
                return;
            }

            ((ExceptionsViewModel) viewModel.getValue()).addPhone(phoneNumber);
        }
    }

    @Override
    public final void onClick(View v) {

        // Only clicks on the manual-entry button navigate; any other view passed here is ignored.
        if (Intrinsics.areEqual(v, binding.btnEnterManually)) {
            final ActionOnlyNavDirections action =
                    new ActionOnlyNavDirections(R.id.action_exceptionsDialog_to_phoneNumberDialog);

            NavHostFragment.findNavController(this).navigate(action);
        }
    }

    // </editor-fold>
}
