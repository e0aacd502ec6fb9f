/*
 * Connects EditTextDialogFragment to Hilt: on attach it builds a wrapped context once, then
 * injects the fragment through EditTextDialogInjector at most once. getContext and the layout
 * inflater both hand out contexts wrapped by FragmentComponentManager, and ViewModel creation goes
 * through Hilt's fragment factory. The component manager is created lazily and shared by every
 * call to generatedComponent.
 */
package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.settings.EditTextDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for {@link EditTextDialogFragment}: wraps its context and
 * injects the fragment when it is attached.
 *
 */
public abstract class EditTextDialogBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
   /**
    * Built on the first attach from the fragment's own context and kept for the life of the
    * instance.
    */
   public ContextWrapper contextWrapper;
   /**
    * Read from the context at the same moment the wrapper is built, and unchanged afterwards.
    */
   public boolean disableGetContextFix;
   /**
    * Volatile so that the unlocked null check in generatedComponent sees a fully built manager.
    */
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   /**
    * Set before injecting, so a later attach through either overload does not inject again.
    */
   public boolean injected = false;

   /**
    * @param contentLayoutId The layout resource id to be inflated.
    */
   public EditTextDialogBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   public EditTextDialogBase() {
   }

   // Attach with an Activity: the context must not change between attaches.
   @Override
   public final void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // checkState throws IllegalStateException when an earlier wrapper belongs to a different
      // activity; on the first attach the wrapper is null and the check passes.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
         // The cast requires the concrete subclass to be EditTextDialogFragment; any other
         // subclass fails with ClassCastException.
         injected = true;
         ((EditTextDialogInjector) generatedComponent()).injectEditTextDialogFragment((EditTextDialogFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
      // built.
      super.onAttach(context);
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((EditTextDialogInjector) generatedComponent()).injectEditTextDialogFragment((EditTextDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Each call wraps the inflater in a new context of its own, separate from contextWrapper.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Does nothing once contextWrapper exists, so the wrapper and the flag keep their first values.
    */
   private void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null before any attach unless Hilt's getContext fix is disabled. Otherwise returns the
      // lazy wrapper.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's factory is layered over the default one from the superclass.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Returns the generated component used by Hilt to inject this Fragment.
    */
   @Override
   public final Object generatedComponent() {
      // Double-checked locking: only the first caller creates the manager, and later calls skip
      // the lock.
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
