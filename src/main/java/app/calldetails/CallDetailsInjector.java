/*
 * Contract the fragment's generated component is cast to on attach to perform injection.
 */
package app.calldetails;

import com.example.gsm.ui.call_details.CallInformationDialog;

public interface CallDetailsInjector {
    void injectFragment(CallInformationDialog fragment);
}
