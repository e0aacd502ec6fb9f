package app.settings.dialog;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.m0_2;

import com.example.gsm.ui.settings.EditTextDialogFragment;

import dagger.hilt.android.internal.managers.ViewComponentManager$FragmentContextWrapper;

/**
 * Hilt base class for {@link EditTextDialogFragment}: wraps its context and
 * injects the fragment when it is attached.
 *
 */
public abstract class EditTextDialogBase extends androidx.fragment.app.n implements u8.b_2 {
   public ViewComponentManager$FragmentContextWrapper contextWrapper;
   public boolean hasHostContext;
   public volatile dagger.hilt.android.internal.managers.f_2 componentManager;
   public final Object componentLock = new Object();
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
   public final void Q(Activity activity) {
      Q = true;
      ViewComponentManager$FragmentContextWrapper wrapper = contextWrapper;
      // A wrapper bound to a different Activity means the fragment was retained across hosts,
      // which fails here.
      androidx.activity.s_2.m(wrapper == null || dagger.hilt.android.internal.managers.f_2.b(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((EditTextDialogInjector) f()).injectEditTextDialogFragment((EditTextDialogFragment) this);
      }
   }

   /**
    * The Context overload injects too. The injected flag prevents a second injection.
    */
   @Override
   public final void R(Context context) {
      super.R(context);
      initContextWrapper();
      if (!injected) {
         injected = true;
         ((EditTextDialogInjector) f()).injectEditTextDialogFragment((EditTextDialogFragment) this);
      }
   }

   @Override
   public final LayoutInflater X(Bundle bundle) {
      LayoutInflater onGetLayoutInflater = super.X(bundle);
      // Wraps the inflater's context so views inflated here can reach the fragment's component.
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
      // Returns null before any attach unless a host context was recorded. Otherwise returns the
      // lazy wrapper.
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
      // The volatile field with a lock creates the component manager once across threads.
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
