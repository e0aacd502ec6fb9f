package app.calldetails;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.s_2;
import androidx.fragment.app.n;
import androidx.lifecycle.m0_2;

import com.example.gsm.ui.call_details.CallInformationDialog;

import components.ComponentManager;

import contexts.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;

import viewmodels.ViewModelFactories;

/**
 * Injection casts this to CallInformationDialog, so that class is the only valid subclass.
 */
public abstract class BaseCallDetailsFragment extends n implements ComponentManager {
    public final Object componentLock = new Object();

    public BaseCallDetailsFragment() {
        super();
        this.injected = false;
    }

    public BaseCallDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    private void ensureContextWrapper() {
        // Created once. The context-fix flag is read from the base context at the same time.
        if (this.wrapperContext == null) {
            Context context = super.A();
            this.wrapperContext = new ViewComponentManager.FragmentContextWrapper(context, this);
            hiltContextSet = ContextChecks.isContextFixEnabled(super.A());
        }
    }

    @Override
    public final void Q(Activity activity) {
        Q = true;
        ViewComponentManager.FragmentContextWrapper wrapper = this.wrapperContext;
        // Refuses a second attach to a different activity, because the wrapper keeps the first
        // context.
        s_2.m(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();

        // The injected flag makes injection run once, even when both attach callbacks fire.
        if (!this.injected) {
            this.injected = true;
            CallDetailsInjector injector = (CallDetailsInjector) generatedComponent();
            injector.injectFragment((CallInformationDialog) this);
        }
    }

    @Override
    public final void R(Context context) {
        super.R(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CallDetailsInjector injector = (CallDetailsInjector) generatedComponent();
            injector.injectFragment((CallInformationDialog) this);
        }
    }

    @Override
    public final Context A() {
        // Before attach this returns null unless the context-fix flag was captured; otherwise it
        // always returns the wrapper.
        if (super.A() == null && !this.hiltContextSet) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.wrapperContext;
        }
    }

    @Override
    public final m0_2.b_2 n() {
        m0_2.b_2 baseFactory = super.n();
        return ViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    @Override
    public final LayoutInflater X(Bundle savedInstanceState) {
        LayoutInflater inflater = super.X(savedInstanceState);
        // The inflater is rewrapped so views inflated here resolve through this fragment's
        // component.
        return inflater.cloneInContext(new ViewComponentManager.FragmentContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. componentManager is volatile, so other threads see a fully built
        // manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ViewComponentManager.FragmentContextWrapper wrapperContext;
    public volatile FragmentComponentManager componentManager;
    public boolean hiltContextSet;
    public boolean injected;
}
