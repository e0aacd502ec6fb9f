package com.example.gsm.ui.call_details;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.activity.r_2;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.k0_2;

import calldetails.BaseDialogFragment;
import calldetails.CallInformationArgs;
import calldetails.DisplayNameHandler;
import calldetails.PersonDataHandler;
import calldetails.RegionHandler;

import com.example.gsm3.R;

import databinding.CallInfoBinding;
import databinding.DialogCallInfoBinding;

import e1.g_2;

import g9.j_2;

import javax.inject.Inject;

import app.coroutines.scope.c0_2;

import app.settings.SettingsStore;

import app.di.DimensionUtils;
import app.di.ThemeManager;

import w8.d_2;

/**
 * The call information dialog; the phone number comes from the fragment arguments and the rest
 * from the view model's live data.
 */
public final class CallInformationDialog extends BaseDialogFragment implements DialogInterface.OnClickListener {

    public final g_2 argsLazy;
    public final k0_2 viewModel;
    @Inject
    public ThemeManager themeManager;
    @Inject
    public SettingsStore sharedPrefs;
    public DialogCallInfoBinding binding;

    public CallInformationDialog() {
        FragmentProvider evaluate = new FragmentProvider(this);
        // The owner is resolved lazily, so store, extras and factory all share one owner.
        d_2 ownerLazy = c0_2.p(new OwnerProvider(evaluate));
        // The view model and the arguments are both lazy; nothing is read from the fragment until
        // first use.
        this.viewModel = z0_2.b(this, g9.r_2.a(CallInformationViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
        this.argsLazy = new g_2<>(g9.r_2.a(CallInformationArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public final View T(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j_2.f(inflater, "inflater");
        View inflate = inflater.inflate(R.layout.dialog_call_info, container, false);
        // Records which view is missing so the exception can name it.
        int missingId = R.id.callInfo;
        View callInfoView = r_2.j(inflate, R.id.callInfo);
        if (callInfoView != null) {
            CallInfoBinding callInfo = CallInfoBinding.bind(callInfoView);
            // The scroll view is only checked for presence and is not kept in the binding.
            if (((ScrollView) r_2.j(inflate, R.id.scrollView)) != null) {
                FrameLayout frameLayout = (FrameLayout) inflate;
                this.binding = new DialogCallInfoBinding(frameLayout, callInfo);
                j_2.e(frameLayout, "binding.root");
                return frameLayout;
            }
            missingId = R.id.scrollView;
        }
        // Reached when either required view is absent; callInfo is checked first, so it is the one
        // reported if both are missing.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void e0(View view, Bundle savedInstanceState) {
        j_2.f(view, "view");
        // Reading the arguments here throws IllegalStateException if the fragment has none.
        binding.callInfo.phoneNumberView.setText(((CallInformationArgs) this.argsLazy.getValue()).phoneNumber);
        int widthPixels = F().getDisplayMetrics().widthPixels;
        Dialog dialog = this.w0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 90% of the screen width, so 1080 px gives 972 px; -2 is WRAP_CONTENT for the
                // height.
                window.setLayout((int) (widthPixels * 0.9), -2);
            }
        }
        int dimension = (int) F().getDimension(R.dimen.big_padding);
        binding.callInfo.rootView.setPadding(dimension, dimension, dimension, dimension);
        Dialog currentDialog = this.w0;
        if (currentDialog != null) {
            Window window2 = currentDialog.getWindow();
            if (window2 != null) {
                // Both window steps are skipped while the dialog or its window is null.
                window2.setBackgroundDrawableResource(themeManager.getDialogBackground());
            }
        }
        ThemeManager themeManager = this.themeManager;
        DialogCallInfoBinding dialogBinding = binding;
        j_2.e(dialogBinding.callInfo, "binding.callInfo");
        themeManager.applyTo(binding.callInfo);
        // Observers are bound to this fragment, so handlers stop receiving data once it is
        // destroyed.
        DimensionUtils.applySettings(k0(), this.sharedPrefs, binding.callInfo);
        ((CallInformationViewModel) viewModel.getValue()).personData.e(this, new LiveDataObserver(new PersonDataHandler(this)));
        ((CallInformationViewModel) viewModel.getValue()).displayName.e(this, new LiveDataObserver(new DisplayNameHandler(this)));
        ((CallInformationViewModel) viewModel.getValue()).region.e(this, new LiveDataObserver(new RegionHandler(this)));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any button click closes the dialog.
        r0(false, false);
    }
}
