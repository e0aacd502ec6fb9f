/*
 * Gives a Hilt fragment its own component. On attach it wraps the host context, builds the
 * fragment component lazily under a lock and injects once. getContext and the layout inflater
 * return wrapped contexts, so lookups and inflated views go through the component. The fields are
 * public, so outside code can read them.
 */
package s3;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.change_password.ChangePasswordFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base for the change-password fragment; it wraps the context, builds the component lazily and
 * injects once on first attach.
 */
public abstract class BaseFragment extends Fragment implements GeneratedComponentManager<Object> {
    /**
     * Made once and then reused; the attach check compares its activity with any later one.
     */
    public ContextWrapper componentContext;
    /**
     * volatile, so a manager built inside the lock is seen fully built by threads that read it
     * without locking.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public boolean disableGetContextFix;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = this.componentContext;
        // A repeat attach is accepted only for the same activity; attaching to another one fails
        // here.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // super.onAttach(context) may already have run the Activity overload; the null check and
        // the injected flag stop a second wrap or injection.
        ensureComponentContext();
        inject();
    }

    private void inject() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant attach finds it true and returns.
            this.injected = true;
            ((ChangePasswordFragmentInjector) generatedComponent()).inject((ChangePasswordFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context bound to this fragment, so inflated views see its
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked: a plain read once the manager is built, and a check under the lock so
        // two threads cannot both create one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached, the host context is null; with the fix on this returns null, and with it
        // disabled the kept wrapper is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // Makes the wrapper lazily when getContext is reached before attach code has made it.
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's ViewModel factory for this fragment, with the default factory as fallback.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
