package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.example.gsm.ui.settings.SettingsFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base class for {@link SettingsFragment}: wraps its context and
 * injects the fragment when it is attached.
 *
 */
public abstract class SettingsFragmentBase extends androidx.preference.b_2 implements u8.b_2 {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean hasHostContext;
   public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   // Attach with an Activity: the context must not change between attaches.
   @Override
   public final void Q(Activity activity) {
      Q = true;
      ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
      androidx.activity.s_2.m(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((SettingsFragmentInjector) f()).injectSettingsFragment((SettingsFragment) this);
      }
   }

   @Override
   public final void R(Context context) {
      // The superclass attach runs first, so super.A() is available when the wrapper is built.
      super.R(context);
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((SettingsFragmentInjector) f()).injectSettingsFragment((SettingsFragment) this);
      }
   }

   @Override
   public final LayoutInflater X(Bundle bundle) {
      // Inflated preference views see a Hilt wrapper context tied to this fragment.
      LayoutInflater onGetLayoutInflater = super.X(bundle);
      return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
   }

   private void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.A(), this);
         hasHostContext = p8.a_2.a(super.A());
      }
   }

   @Override
   public final Context A() {
      // Before attach, returns null unless a host context was seen.
      if (super.A() == null && !hasHostContext) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public final m0_2.b_2 n() {
      return r8.a_2.b(this, super.n());
   }

   /**
    * Returns the generated component used by Hilt to inject this Fragment.
    */
   @Override
   public final Object f() {
      // Double-checked creation. The volatile field makes the assigned manager visible to other
      // threads.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new dagger.hilt.android.internal.managers.f_2(this);
            }
         }
      }
      return componentManager.f();
   }

}
