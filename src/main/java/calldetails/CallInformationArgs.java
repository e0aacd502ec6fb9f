/*
 * Navigation argument for the call information dialog: one phone number read from a Bundle.
 */
package calldetails;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/** Arguments of callInformationDialog: the number whose call information is shown. */
public final class CallInformationArgs implements NavArgs {
    public final String phoneNumber;

    public CallInformationArgs(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    @NonNull
    public static CallInformationArgs fromBundle(@NonNull Bundle bundle) {
        // There is no presence check, so a missing "phoneNumber" gives a null field instead of an
        // exception.
        return new CallInformationArgs(bundle.getString("phoneNumber"));
    }
}
