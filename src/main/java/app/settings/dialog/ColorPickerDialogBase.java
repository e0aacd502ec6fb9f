package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.example.gsm.ui.settings.ColorPickerDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base class for {@link ColorPickerDialogFragment}: wraps its context and
 * injects the fragment when it is attached.
 *
 */
public abstract class ColorPickerDialogBase extends androidx.fragment.app.n implements u8.b_2 {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean hasHostContext;
   public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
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
   public final void Q(Activity activity) {
      // Sets the inherited field Q before the checks, as the superclass attach would.
      Q = true;
      ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
      // Fails if a wrapper already exists for a different Activity. A wrapper is tied to one host.
      androidx.activity.s_2.m(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      // The injected flag makes injection run once, even when both attach overloads are called.
      if (!injected) {
         injected = true;
         ((ColorPickerInjector) f()).injectColorPickerDialogFragment((ColorPickerDialogFragment) this);
      }
   }

   @Override
   public final void R(Context context) {
      super.R(context);
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((ColorPickerInjector) f()).injectColorPickerDialogFragment((ColorPickerDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater X(Bundle bundle) {
      LayoutInflater onGetLayoutInflater = super.X(bundle);
      // Inflated views get a Hilt wrapper context, so views can be injected from this fragment's
      // component.
      return onGetLayoutInflater.cloneInContext(new ViewComponentManager$FragmentContextWrapper(onGetLayoutInflater, this));
   }

   /**
    * Built lazily on the first attach and reused afterwards. hasHostContext is recorded at the
    * same time.
    */
   public final void initContextWrapper() {
      if (contextWrapper == null) {
         contextWrapper = new ViewComponentManager$FragmentContextWrapper(super.A(), this);
         hasHostContext = p8.a_2.a(super.A());
      }
   }

   @Override
   public final Context A() {
      // Returns null before attach, unless a host context was already seen, so callers get no
      // wrapper too early.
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
      // Double-checked locking. The volatile field and componentLock ensure only one component
      // manager is created.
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
