package base;

import com.example.gsm.ui.call_history.CallHistoryFragment;

/** BaseFragment casts the fragment component to this and injects CallHistoryFragment once. */
public interface CallHistoryFragmentInjector {
    /**
     * Called at most once per fragment instance, on its first attach.
     */
    void inject(CallHistoryFragment fragment);
}
