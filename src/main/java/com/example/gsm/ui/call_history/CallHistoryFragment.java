package com.example.gsm.ui.call_history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.q_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.z0_2;
import androidx.lifecycle.k0_2;
import androidx.recyclerview.widget.RecyclerView;

import adapters.CallHistoryAdapter;

import base.BaseFragment;
import base.HistoryCollector;

import bindings.FragmentCallHistoryBinding;

import com.example.domain.models.PersonData;
import com.example.gsm3.R;

import e1.m_2;

import g9.r_2;

import javax.inject.Inject;

import app.coroutines.scope.c0_2;

import app.di.ThemeManager;

import w8.h_2;

/**
 * Fragment showing the call history list; it is its own adapter listener, so row taps come back to
 * onCallClick and onCallInfoClick.
 */
public final class CallHistoryFragment extends BaseFragment implements CallHistoryAdapter.Listener {
    public static final int DEFAULT_INDEX;
    public final h_2 adapter;
    public FragmentCallHistoryBinding binding;

    @Inject
    public ThemeManager themeManager;
    public final k0_2 viewModel;

    static {
        DEFAULT_INDEX = 0;
    }

    public CallHistoryFragment() {
        // The adapter is created lazily, once the theme manager has been injected.
        h_2 adapterLazy = new h_2<>(new AdapterFactory(this));
        this.adapter = adapterLazy;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // The store owner is resolved lazily through the fragment, so the view model is looked up
        // only on first use.
        w8.d_2 ownerLazy = c0_2.p(new StoreOwnerProvider(fragmentProvider));
        this.viewModel = z0_2.b(this, r_2.a(CallHistoryViewModel.class), new ViewModelStoreProvider(ownerLazy), new CreationExtrasProvider(ownerLazy), new FactoryProvider(this, ownerLazy));
    }

    @Override // androidx.fragment.app.Fragment
    public final View T(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        g9.j_2.f(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_call_history, group, false);
        // Binding fails fast when the layout lacks rvCalls, naming the missing resource in the
        // exception.
        RecyclerView recyclerView = (RecyclerView) androidx.activity.r_2.j(view, R.id.rvCalls);
        if (recyclerView != null) {
            ConstraintLayout constraintLayout = (ConstraintLayout) view;
            this.binding = new FragmentCallHistoryBinding(constraintLayout, recyclerView);
            g9.j_2.e(constraintLayout, "binding.root");
            return constraintLayout;
        }
        String resourceName = view.getResources().getResourceName(R.id.rvCalls);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public final void e0(View view, Bundle bundle) {
        g9.j_2.f(view, "view");
        FragmentCallHistoryBinding sizeBinding = this.binding;
        if (sizeBinding != null) {
            // Row size changes never resize the list, letting layout skip remeasuring the
            // RecyclerView.
            sizeBinding.rvCalls.setHasFixedSize(true);
            FragmentCallHistoryBinding adapterBinding = this.binding;
            if (adapterBinding != null) {
                adapterBinding.rvCalls.setAdapter((CallHistoryAdapter) this.adapter.getValue());
                ThemeManager themeManager = this.themeManager;
                if (themeManager != null) {
                    FragmentCallHistoryBinding themedBinding = this.binding;
                    if (themedBinding != null) {
                        int i = themeManager.theme;
                        // Theme 1 gives black, 2 white, 3 east_dark, 4 and 6 pink_light, 5
                        // fantasy_bg; any other value keeps the layout's own background.
                        if (i != 1) {
                            if (i != 2) {
                                if (i != 3) {
                                    if (i != 4 && i != 6) {
                                        if (i == 5) {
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
                        g9.j_2.e(rvCalls, "binding.rvCalls");
                        themeManager.applyTheme(rvCalls);
                        // History collection starts only after the adapter and theme are in place,
                        // so the first emitted list lands in a styled, attached adapter.
                        o9.f_2.d(androidx.activity.r_2.q(this), null, 0, new HistoryCollector(this, null), 3);
                        return;
                    }
                    // Each null branch throws through the helper; the trailing throw null is never
                    // reached.
                    g9.j_2.j("binding");
                    throw null;
                }
                g9.j_2.j("themeManager");
                throw null;
            }
            g9.j_2.j("binding");
            throw null;
        }
        g9.j_2.j("binding");
        throw null;
    }

    @Override // adapters.CallHistoryAdapter.Listener
    public final void onCallClick(PersonData personData) {
        String phoneNumber = personData.getPhoneNumber();
        g9.j_2.f(phoneNumber, "phoneNumber");
        m_2 navController = q_2.q(this);
        navController.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        navController.j(R.id.action_callHistoryFragment_to_callInformationDialog, bundle);
    }

    @Override // adapters.CallHistoryAdapter.Listener
    public final void onCallInfoClick(PersonData personData) {
        String phoneNumber = personData.getPhoneNumber();
        g9.j_2.f(phoneNumber, "phoneNumber");
        m_2 navController = q_2.q(this);
        navController.getClass();
        Bundle bundle = new Bundle();
        bundle.putString("phoneNumber", phoneNumber);
        navController.j(R.id.action_callHistoryFragment_to_callInformationDialog, bundle);
    }
}
