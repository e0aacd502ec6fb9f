/*
 * Gives a fragment Hilt dependency injection. On the first attach it builds a context wrapper tied
 * to this fragment, then injects the concrete menu fragment through the generated component. The
 * component manager is created lazily and shared across threads through double-checked locking on
 * componentLock. getContext and the layout inflater both hand out wrapped contexts, and view
 * models get a default factory that routes through Hilt.
 */
package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.menu.MenuFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class HiltMenuFragmentBase extends Fragment implements GeneratedComponentManager<Object> {
  /**
   * Created once by ensureComponentContext and then reused. A non-null value also shows that an
   * earlier attach already happened.
   */
  public ContextWrapper componentContext;
  public boolean disableGetContextFix;
  /**
   * Volatile so the unlocked check in generatedComponent() sees a fully built instance.
   */
  public volatile FragmentComponentManager componentManager;
  public final Object componentLock = new Object();
  /**
   * Keeps injection to a single run, even though either onAttach overload, or both, may be called.
   */
  public boolean injected = false;

  private void ensureComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(context, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContextWrapper = componentContext;
    // A second attach is allowed only to the same activity that the existing wrapped context
    // already points to. Any other activity fails this check.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((MenuFragmentInjector) generatedComponent()).inject((MenuFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    if (!injected) {
      injected = true;
      ((MenuFragmentInjector) generatedComponent()).inject((MenuFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The cloned inflater carries a wrapped context, so views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager once, guarded by double-checked locking.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  public HiltMenuFragmentBase() {}

  public HiltMenuFragmentBase(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Context getContext() {
    // Before attach the base context is null, so this returns null. If the fix flag read at attach
    // time is set, it falls through to ensureComponentContext instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the base factory so view models created for this fragment go through Hilt's factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
