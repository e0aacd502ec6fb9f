/*
 * Connects SettingsFragment, a PreferenceFragmentCompat, to Hilt: on attach it builds a wrapped
 * context once and injects the fragment through SettingsFragmentInjector at most once. getContext
 * returns that wrapper, layout inflaters are cloned with their own wrapper, and ViewModels are
 * created through Hilt's fragment factory. The component manager is built lazily and thread-safely
 * on the first generatedComponent call.
 */
package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.settings.SettingsFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for {@link SettingsFragment}: wraps its context and
 * injects the fragment when it is attached.
 *
 */
public abstract class SettingsFragmentBase extends androidx.preference.PreferenceFragmentCompat implements GeneratedComponentManager<Object> {
   /**
    * Created from the attached context on the first attach and reused afterwards.
    */
   public ContextWrapper contextWrapper;
   /**
    * Recorded together with the wrapper; getContext reads it to decide whether to return null
    * before attach.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so that the fast path in generatedComponent never sees a partially built manager.
    */
   public volatile FragmentComponentManager componentManager;
   /**
    * Serializes the first creation of componentManager.
    */
   public final Object componentLock = new Object();
   /**
    * Flipped before injection so that injectSettingsFragment runs only once per instance.
    */
   public boolean injected = false;

   // Attach with an Activity: the context must not change between attaches.
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // On a repeated attach, checkState throws IllegalStateException if the existing wrapper
      // belongs to another activity.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      // The superclass attach runs first, so super.getContext() is available when the wrapper is built.
      super.onAttach(context);
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((SettingsFragmentInjector) generatedComponent()).injectSettingsFragment((SettingsFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each inflater clone receives a new wrapper around the inflater, independent of
      // contextWrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * After the first successful call, further calls change nothing.
    */
   private void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Before attach, returns null unless Hilt's getContext fix is disabled.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // ViewModels requested by this fragment go through Hilt's factory, which wraps the
      // superclass's default.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Returns the generated component used by Hilt to inject this Fragment.
    */
   @Override
   public final Object generatedComponent() {
      // The first null check avoids locking once the manager exists, and the second, inside the
      // lock, stops two threads from both creating one.
      if (componentManager == null) {
         synchronized (componentLock) {
            if (componentManager == null) {
               componentManager = new FragmentComponentManager(this);
            }
         }
      }
      return componentManager.generatedComponent();
   }

}
