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

/**
 * Wraps the fragment's context for Hilt and injects it once. Methods cast this to MenuFragment, so
 * only MenuFragment may extend it.
 */
public abstract class HiltFragment extends Fragment implements GeneratedComponentManager<Object> {
  public ContextWrapper componentManager;
  public boolean contextFlag;
  /**
   * Volatile so the unlocked check in f sees a fully built instance.
   */
  public volatile FragmentComponentManager generatedComponent;
  public final Object componentLock = new Object();
  public boolean injected = false;

  private void ensureComponentManager() {
    // The wrapper and flag are set once and kept for the fragment's life.
    if (componentManager == null) {
      Context context = super.getContext();
      componentManager = FragmentComponentManager.createContextWrapper(context, this);
      contextFlag = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper fragmentContextWrapper = componentManager;
    // Fails if the fragment is attached again to a different activity than the one the wrapper was
    // built on.
    Preconditions.checkState(fragmentContextWrapper == null || FragmentComponentManager.findActivity(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    // Both attach paths can run, so this flag keeps injection to one call.
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((MenuFragment) this);
    }
  }

  @Override
  public final void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((FragmentInjector) generatedComponent()).inject((MenuFragment) this);
    }
  }

  @Override
  public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater cloneInContext = super.onGetLayoutInflater(bundle);
    // Views inflated here get the wrapped context, so they can reach this fragment's components.
    return cloneInContext.cloneInContext(FragmentComponentManager.createContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object generatedComponent() {
    // Lazily creates the component manager once, guarded by double-checked locking.
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = new FragmentComponentManager(this);
        }
      }
    }
    return generatedComponent.generatedComponent();
  }

  public HiltFragment() {}

  public HiltFragment(int i) {
    super(i);
  }

  @Override
  public final Context getContext() {
    // With no host context and the flag unset, this returns null rather than building a wrapper.
    if (super.getContext() == null && !contextFlag) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
