/*
 * Gives a dialog fragment Hilt-style dependency setup. On the first attach it wraps the host
 * context in a component-aware wrapper. It then injects the fragment once, through the generated
 * component cast to CallDetailsInjector and with itself cast to CallInformationDialog. getContext
 * and onGetLayoutInflater hand out that wrapper, so inflated views and context lookups go through
 * it. generatedComponent lazily builds one FragmentComponentManager under componentLock. A
 * subclass other than CallInformationDialog fails the cast with ClassCastException at attach.
 */
package app.calldetails;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.call_details.CallInformationDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class BaseCallDetailsFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    public final Object componentLock = new Object();

    public BaseCallDetailsFragment() {
        super();
        this.injected = false;
    }

    public BaseCallDetailsFragment(int contentLayoutId) {
        super(contentLayoutId);
        this.injected = false;
    }

    /**
     * The wrapper is built only once. The disable flag is read from the raw context at that same
     * moment and is never refreshed afterwards.
     */
    private void ensureContextWrapper() {
        if (this.wrapperContext == null) {
            Context context = super.getContext();
            this.wrapperContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.wrapperContext;
        // A first attach passes because no wrapper exists yet. A later attach whose wrapper
        // belongs to a different activity fails, because the kept wrapper and the injected state
        // still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        ensureContextWrapper();

        // The flag is set before injecting, so if the framework also calls the other onAttach
        // overload the fragment is not injected twice.
        if (!this.injected) {
            this.injected = true;
            CallDetailsInjector injector = (CallDetailsInjector) generatedComponent();
            injector.injectFragment((CallInformationDialog) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!this.injected) {
            this.injected = true;
            CallDetailsInjector injector = (CallDetailsInjector) generatedComponent();
            injector.injectFragment((CallInformationDialog) this);
        }
    }

    @Override
    public final Context getContext() {
        // While detached, super returns null and this returns null instead of the kept wrapper.
        // With the fix disabled, the old wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        } else {
            this.ensureContextWrapper();
            return this.wrapperContext;
        }
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory baseFactory = super.getDefaultViewModelProviderFactory();
        return DefaultViewModelFactories.getFragmentFactory(this, baseFactory);
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning the inflater into a wrapped context makes views inflated for this fragment
        // resolve their context through the component wrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: componentManager is volatile, so the unlocked first read sees a
        // fully built manager, and the locked re-check stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    public ContextWrapper wrapperContext;
    public volatile FragmentComponentManager componentManager;
    public boolean disableGetContextFix;
    public boolean injected;
}
