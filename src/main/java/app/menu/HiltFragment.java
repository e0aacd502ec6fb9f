package app.menu;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.s_2;
import androidx.fragment.app.p_2;
import androidx.lifecycle.m0_2;

import com.example.gsm.ui.menu.MenuFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager;

/**
 * Wraps the fragment's context for Hilt and injects it once. Methods cast this to MenuFragment, so
 * only MenuFragment may extend it.
 */
public abstract class HiltFragment extends p_2 implements u8.b_2 {
  public ViewComponentManager.FragmentContextWrapper componentManager;
  public boolean contextFlag;
  /**
   * Volatile so the unlocked check in f sees a fully built instance.
   */
  public volatile dagger.hilt.android.internal.managers.f_2 generatedComponent;
  public final Object componentLock = new Object();
  public boolean injected = false;

  private void ensureComponentManager() {
    // The wrapper and flag are set once and kept for the fragment's life.
    if (componentManager == null) {
      Context context = super.A();
      componentManager = new ViewComponentManager.FragmentContextWrapper(context, this);
      contextFlag = p8.a_2.a(super.A());
    }
  }

  @Override
  public final void Q(Activity activity) {
    Q = true;
    ViewComponentManager.FragmentContextWrapper fragmentContextWrapper = componentManager;
    // Fails if the fragment is attached again to a different activity than the one the wrapper was
    // built on.
    s_2.m(fragmentContextWrapper == null || dagger.hilt.android.internal.managers.f_2.b(fragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureComponentManager();
    // Both attach paths can run, so this flag keeps injection to one call.
    if (!injected) {
      injected = true;
      ((FragmentInjector) f()).inject((MenuFragment) this);
    }
  }

  @Override
  public final void R(Context context) {
    super.R(context);
    ensureComponentManager();
    if (!injected) {
      injected = true;
      ((FragmentInjector) f()).inject((MenuFragment) this);
    }
  }

  @Override
  public final LayoutInflater X(Bundle bundle) {
    LayoutInflater cloneInContext = super.X(bundle);
    // Views inflated here get the wrapped context, so they can reach this fragment's components.
    return cloneInContext.cloneInContext(new ViewComponentManager.FragmentContextWrapper(cloneInContext, this));
  }

  @Override
  public final Object f() {
    // Lazily creates the component manager once, guarded by double-checked locking.
    if (generatedComponent == null) {
      synchronized (componentLock) {
        if (generatedComponent == null) {
          generatedComponent = new dagger.hilt.android.internal.managers.f_2(this);
        }
      }
    }
    return generatedComponent.f();
  }

  public HiltFragment() {}

  public HiltFragment(int i) {
    super(i);
  }

  @Override
  public final Context A() {
    // With no host context and the flag unset, this returns null rather than building a wrapper.
    if (super.A() == null && !contextFlag) {
      return null;
    }
    ensureComponentManager();
    return componentManager;
  }

  @Override
  public final m0_2.b_2 n() {
    return r8.a_2.b(this, super.n());
  }
}
