/*
 * Shows a dialog with details for one phone number. The number comes from navigation arguments,
 * while person data, country and region come from a view model and are passed to binders each time
 * they change. The constructor only wires lazy holders, so neither the arguments nor the view
 * model are resolved until onViewCreated first reads them. onCreateView must run first because it
 * sets the binding that onViewCreated uses. Every close path ends in onClick, which dismisses the
 * dialog.
 */
package com.example.gsm.ui.call_details;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavArgsLazy;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import app.calldetails.BaseCallDetailsFragment;
import app.calldetails.CallInfoBinder;
import app.calldetails.CountryBinder;
import app.calldetails.RegionBinder;
import calldetails.CallInformationArgs;

import com.example.gsm3.R;

import databinding.CallInfoBinding;
import databinding.DialogCallInfoBinding;

import javax.inject.Inject;

import app.settings.SettingsStore;

import app.di.CallInfoStyler;
import app.di.ThemeManager;

public final class CallInformationDialog extends BaseCallDetailsFragment implements DialogInterface.OnClickListener {

    /**
     * Resolves CallInformationArgs from the fragment's arguments on first getValue; it throws if
     * the fragment has no arguments.
     */
    public final NavArgsLazy argsLazy;
    /**
     * The owner chain resolves to this fragment, so the view model is kept in this dialog's own
     * store and is shared by its three observers.
     */
    public final ViewModelLazy viewModel;
    @Inject
    public ThemeManager themeManager;
    @Inject
    public SettingsStore sharedPrefs;
    /**
     * Stays null until onCreateView succeeds, so it must not be read before the view exists.
     */
    public DialogCallInfoBinding binding;

    public CallInformationDialog() {
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The owner is resolved once and shared by the store, extras and factory providers;
        // LazyThreadSafetyMode.NONE means it must only be read from one thread.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new OwnerProvider(fragmentProvider));
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CallInformationViewModel.class), new StoreProvider(ownerLazy), new ExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
        this.argsLazy = new NavArgsLazy<>(Reflection.getOrCreateKotlinClass(CallInformationArgs.class), new ArgumentsProvider(this));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated with attachToRoot false because the dialog attaches the returned view itself.
        View root = inflater.inflate(R.layout.dialog_call_info, container, false);
        // Starts as the callInfo id so the error names callInfo when that view is absent; it is
        // replaced by the scrollView id only when callInfo exists but the scroll view does not.
        int missingId = R.id.callInfo;
        View callInfoView = ViewBindings.findChildViewById(root, R.id.callInfo);
        if (callInfoView != null) {
            CallInfoBinding callInfo = CallInfoBinding.bind(callInfoView);
            // The scroll view is only checked for presence and is not kept in the binding.
            if (((ScrollView) ViewBindings.findChildViewById(root, R.id.scrollView)) != null) {
                // This cast assumes the root of dialog_call_info is a FrameLayout; another root
                // type fails with ClassCastException.
                FrameLayout frameLayout = (FrameLayout) root;
                this.binding = new DialogCallInfoBinding(frameLayout, callInfo);
                Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.root");
                return frameLayout;
            }
            missingId = R.id.scrollView;
        }
        // Both missing-view paths end here, naming whichever required id was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // This is the first read of the arguments, so a fragment without arguments fails at this
        // point.
        binding.callInfo.phoneNumberView.setText(((CallInformationArgs) this.argsLazy.getValue()).phoneNumber);
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // 90% of the screen width, so 1080 px gives 972 px; the height wraps the content.
                window.setLayout((int) (widthPixels * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        // getDimension returns a float that is truncated to whole pixels, and the same value pads
        // all four sides.
        int padding = (int) getResources().getDimension(R.dimen.big_padding);
        binding.callInfo.rootView.setPadding(padding, padding, padding, padding);
        // With no dialog or no window, the background is skipped silently, as is the width change
        // above.
        Dialog currentDialog = getDialog();
        if (currentDialog != null) {
            Window window = currentDialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(themeManager.getDialogBackground());
            }
        }
        Intrinsics.checkNotNullExpressionValue(binding.callInfo, "binding.callInfo");
        themeManager.applyTo(binding.callInfo);
        // Styling from the stored settings is applied after the theme.
        CallInfoStyler.applySettings(requireContext(), this.sharedPrefs, binding.callInfo);
        ((CallInformationViewModel) viewModel.getValue()).personData.observe(this, new LiveDataObserver(new CallInfoBinder(this)));
        ((CallInformationViewModel) viewModel.getValue()).country.observe(this, new LiveDataObserver(new CountryBinder(this)));
        ((CallInformationViewModel) viewModel.getValue()).region.observe(this, new LiveDataObserver(new RegionBinder(this)));
        // The close button goes through onClick; the button code and dialog passed there are
        // ignored.
        view.findViewById(R.id.btnClose).setOnClickListener(v -> onClick(getDialog(), DialogInterface.BUTTON_POSITIVE));
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Every button dismisses the dialog, whatever its code.
        dismiss();
    }
}
