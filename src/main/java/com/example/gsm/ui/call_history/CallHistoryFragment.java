/*
 * Shows the call history list. onCreateView inflates the layout and builds the binding, and
 * onViewCreated attaches the lazily built adapter, sets the background from the theme manager's
 * theme value and starts history collection in the lifecycle scope. The view model is resolved
 * through small provider functions that all read this fragment as store owner. themeManager must
 * be injected before onViewCreated, because both adapter creation and theming read it. Taps on a
 * call, or on its info action, open the call information dialog with the phone number.
 */
package com.example.gsm.ui.call_history;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelLazy;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBindings;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CallHistoryAdapter;

import base.BaseFragment;
import base.HistoryCollector;

import bindings.FragmentCallHistoryBinding;

import com.example.domain.models.PersonData;
import com.example.gsm3.R;

import javax.inject.Inject;

import app.di.ThemeManager;

public final class CallHistoryFragment extends BaseFragment implements CallHistoryAdapter.Listener {
    /**
     * Created on the first getValue in onViewCreated, then cached, so a recreated view gets the
     * same adapter instance.
     */
    public final Lazy adapter;
    /**
     * Set in onCreateView; each read in onViewCreated throws UninitializedPropertyAccessException
     * while it is still null.
     */
    public FragmentCallHistoryBinding binding;

    @Inject
    public ThemeManager themeManager;
    public final ViewModelLazy viewModel;

    public CallHistoryFragment() {
        // The adapter is created lazily, once the theme manager has been injected.
        this.adapter = LazyKt.lazy(new AdapterFactory(this));
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // NONE mode adds no locking; this lazy resolves to the fragment itself, and all three view
        // model providers below share it as owner.
        Lazy ownerLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(fragmentProvider));
        // Store, creation extras and factory are each read on demand from the shared owner lazy,
        // so nothing is built until viewModel is first read.
        this.viewModel = (ViewModelLazy) FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CallHistoryViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflated without attaching to the container, as fragments require; the container only
        // supplies layout params.
        View view = inflater.inflate(R.layout.fragment_call_history, group, false);
        // The root is cast to ConstraintLayout and must contain rvCalls; if rvCalls is absent, its
        // resource name is looked up for the NullPointerException message.
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvCalls);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            this.binding = new FragmentCallHistoryBinding(constraintLayout, recyclerView);
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.root");
            return constraintLayout;
        }
        String resourceName = view.getResources().getResourceName(R.id.rvCalls);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentCallHistoryBinding sizeBinding = this.binding;
        if (sizeBinding != null) {
            // Tells RecyclerView that item changes do not alter its own size, so it can skip
            // relayout of the list container.
            sizeBinding.rvCalls.setHasFixedSize(true);
            FragmentCallHistoryBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                // First access runs AdapterFactory, which needs themeManager already injected.
                adapterBinding.rvCalls.setAdapter((CallHistoryAdapter) this.adapter.getValue());
                ThemeManager themeManager = this.themeManager;
                if (themeManager != null) {
                    FragmentCallHistoryBinding themedBinding = this.binding;
                    if (themedBinding != null) {
                        // Background by theme value: 1 black, 2 white, 3 east_dark, 4 or 6
                        // pink_light, 5 fantasy_bg; any other value keeps the layout's own
                        // background.
                        int theme = themeManager.theme;
                        if (theme != 1) {
                            if (theme != 2) {
                                if (theme != 3) {
                                    if (theme != 4 && theme != 6) {
                                        if (theme == 5) {
                                            themedBinding.root.setBackgroundResource(R.color.fantasy_bg);
                                        }
                                    } else {
                                        themedBinding.root.setBackgroundResource(R.color.pink_light);
                                    }
                                } else {
                                    themedBinding.root.setBackgroundResource(R.color.east_dark);
                                }
                            } else {
                                themedBinding.root.setBackgroundResource(R.color.white);
                            }
                        } else {
                            themedBinding.root.setBackgroundResource(R.color.black);
                        }
                        RecyclerView rvCalls = themedBinding.rvCalls;
                        Intrinsics.checkNotNullExpressionValue(rvCalls, "binding.rvCalls");
                        themeManager.applyTheme(rvCalls);
                        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled
                        // when the fragment is destroyed, not when only its view is.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HistoryCollector(this));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("themeManager");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Each failed null check on binding or themeManager ends in an
        // UninitializedPropertyAccessException naming the missing property.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCallClick(PersonData personData) {
        // Only the phone number leaves this callback; the dialog gets it under the "phoneNumber"
        // argument key.
        String phoneNumber = personData.getPhoneNumber();
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        NavController navController = NavHostFragment.findNavController(this);
        navController.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        navController.navigate(R.id.action_callHistoryFragment_to_callInformationDialog, bundle);
    }

    @Override
    public final void onCallInfoClick(PersonData personData) {
        // Same steps as onCallClick, so both listener callbacks open the same call information
        // dialog for the tapped number.
        String phoneNumber = personData.getPhoneNumber();
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        NavController navController = NavHostFragment.findNavController(this);
        navController.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        navController.navigate(R.id.action_callHistoryFragment_to_callInformationDialog, bundle);
    }
}
