package app.calldetails;

import com.example.gsm.ui.call_details.CallInformationDialog;

import databinding.DialogCallInfoBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument function object; the 1 passed to Lambda is its arity.
 */
public final class CountryBinder extends Lambda implements Function1 {

    public final CallInformationDialog dialog;

    public CountryBinder(CallInformationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    /**
     * Sets the country text; a null argument shows empty text. Throws if the dialog's binding is not
     * yet set.
     */
    @Override
    public final Object invoke(Object obj) {
        DialogCallInfoBinding binding = dialog.binding;
        if (binding != null) {
            // The cast accepts null, which setText shows as empty text.
            binding.callInfo.country.setText((String) obj);
            return Unit.INSTANCE;
        }
        // This call always throws, so the throw null after it only ends the method and is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
