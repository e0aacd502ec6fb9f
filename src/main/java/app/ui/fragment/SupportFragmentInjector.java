/*
 * Injection entry point the fragment component must implement for SupportFragment.
 */
package app.ui.fragment;

import com.example.gsm.ui.support.SupportFragment;

public interface SupportFragmentInjector {
    void inject(SupportFragment fragment);
}
