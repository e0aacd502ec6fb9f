/*
 * Gives the balance dialog its own Hilt component. The first attach wraps the host context, the
 * component manager is built lazily under a lock, and injection happens once. getContext and the
 * layout inflater hand out wrapped contexts. All state is private, so subclasses cannot touch the
 * once-only flag.
 */
package tariffobserve;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;

import com.example.gsm.ui.tariff_plans.BalanceDialog;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

/** Hilt base of BalanceDialog: wraps the context, builds the component lazily and injects once. */
public abstract class BaseDialogFragment extends DialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Null until attach or the first getContext call, then kept; the attach check reads its
     * activity.
     */
    private ContextWrapper componentContext;
    /**
     * volatile, so the lock-free read in generatedComponent sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected;
    private boolean disableGetContextFix;

    private void ensureComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A repeat attach must be to the same activity; a different one fails before the old
        // wrapper is reused.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The Activity overload may already have run from inside super.onAttach(context); the
        // guards make the repeat a no-op.
        ensureComponentContext();
        inject();
    }

    private void inject() {
        if (!injected) {
            // Set before the cast and call, so a re-entrant attach cannot inject a second time.
            injected = true;
            ((TariffPlansInjector) generatedComponent()).inject((BalanceDialog) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this inflater get a context bound to this dialog's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        // The outer check avoids locking after creation; the inner check stops two threads from
        // each building a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) componentManager = new FragmentComponentManager(this);
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, null is returned unless the context fix is disabled, in which case the
        // stored wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) return null;
        // Covers a getContext call that arrives before attach has made the wrapper.
        ensureComponentContext();
        return componentContext;
    }
}
