package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import com.example.gsm.ui.settings.ColorPickerDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/**
 * Hilt base class for {@link ColorPickerDialogFragment}: wraps its context and
 * injects the fragment when it is attached.
 *
 */
public abstract class ColorPickerDialogBase extends androidx.fragment.app.DialogFragment implements GeneratedComponentManager<Object> {
   public ContextWrapper contextWrapper;
   public boolean disableGetContextFix;
   public volatile FragmentComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   /**
    * @param contentLayoutId The layout resource id to be inflated.
    */
   public ColorPickerDialogBase(int contentLayoutId) {
      super(contentLayoutId);
   }

   public ColorPickerDialogBase() {
   }

   // Attach with an Activity: the context must not change between attaches.
   @Override
   public final void onAttach(Activity activity) {
      // Runs the superclass attach before the checks.
      super.onAttach(activity);
      ContextWrapper wrapper = contextWrapper;
      // Fails if a wrapper already exists for a different Activity. A wrapper is tied to one host.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      // The injected flag makes injection run once, even when both attach overloads are called.
      if (!injected) {
         injected = true;
         ((ColorPickerInjector) generatedComponent()).injectColorPickerDialogFragment((ColorPickerDialogFragment) this);
      }
   }

   @Override
   public final void onAttach(Context context) {
      super.onAttach(context);
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((ColorPickerInjector) generatedComponent()).injectColorPickerDialogFragment((ColorPickerDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // Inflated views get a Hilt wrapper context, so views can be injected from this fragment's
      // component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Built lazily on the first attach and reused afterwards. disableGetContextFix is recorded at the
    * same time.
    */
   public final void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public final Context getContext() {
      // Returns null before attach, unless Hilt's getContext fix is disabled, so callers get no
      // wrapper too early.
      if (super.getContext() == null && !disableGetContextFix) {
         return null;
      }
      initContextWrapper();
      return contextWrapper;
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Returns the generated component used by Hilt to inject this Fragment.
    */
   @Override
   public final Object generatedComponent() {
      // Double-checked locking. The volatile field and componentLock ensure only one component
      // manager is created.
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
