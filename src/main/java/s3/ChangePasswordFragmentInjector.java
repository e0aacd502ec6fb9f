package s3;

import com.example.gsm.ui.change_password.ChangePasswordFragment;

/**
 * Hilt fills in this entry point, which BaseFragment calls once to inject.
 */
public interface ChangePasswordFragmentInjector {
    /**
     * Fills the injected fields of the given fragment; BaseFragment calls it at most once.
     */
    void inject(ChangePasswordFragment fragment);
}
