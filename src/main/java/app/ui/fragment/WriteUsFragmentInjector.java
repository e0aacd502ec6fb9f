/*
 * Injection entry point the fragment component must implement for WriteUsFragment.
 */
package app.ui.fragment;

import com.example.gsm.ui.support.WriteUsFragment;

public interface WriteUsFragmentInjector {
    void inject(WriteUsFragment fragment);
}
