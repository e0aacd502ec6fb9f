/*
 * Hooks the write-us fragment into Hilt. The first attach builds a context wrapper bound to this
 * fragment and injects the fragment once through generatedComponent(), which lazily creates a
 * single shared component manager. getContext(), layout inflation and the default ViewModel
 * factory all go through that wrapper or component. Injection casts this to WriteUsFragment, so
 * only that subclass can extend it.
 */
package app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.support.WriteUsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltWriteUsFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
    public ContextWrapper componentContext;
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps injection to one call even if both onAttach overloads run for the same attach.
     */
    public boolean injected = false;
    public boolean disableGetContextFix;

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = this.componentContext;
        // A wrapper left from an earlier attach must point to this same activity; a different
        // activity fails the check rather than reusing the old wrapper.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! " +
                "Hilt Fragments should not be retained.");

        ensureComponentContext();

        if (!this.injected) {
            this.injected = true;

            ((WriteUsFragmentInjector)generatedComponent()).inject((WriteUsFragment) this);
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);

        ensureComponentContext();

        if(!this.injected) {
            this.injected = true;

            ((WriteUsFragmentInjector)generatedComponent()).inject((WriteUsFragment) this);
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views see its
        // component context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field: only the first caller creates the manager,
        // and all callers share its component.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    public HiltWriteUsFragmentBase() {
        super();
    }

    public HiltWriteUsFragmentBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    public final Context getContext() {
        // Before attach there is no base context; null is returned unless Hilt's getContext fix
        // is disabled.
        if (super.getContext() == null
            && !this.disableGetContextFix) {
            return null;
        }

        // disableGetContextFix is only assigned in ensureComponentContext, so before any attach
        // null is returned above; when the fix is disabled, a detached fragment keeps returning
        // its cached wrapper.
        ensureComponentContext();

        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory becomes the delegate, so Hilt ViewModels and plain ones can both
        // be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
