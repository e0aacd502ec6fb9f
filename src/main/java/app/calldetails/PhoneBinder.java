package app.calldetails;

import com.example.gsm.ui.call_details.CallInformationDialog;

import databinding.CallInformationBinding;

import functions.OnViewClick;

import results.Done;

import runtime.Intrinsics;
import runtime.LambdaBase;

public final class PhoneBinder extends LambdaBase implements OnViewClick {

    public final CallInformationDialog dialog;

    public PhoneBinder(CallInformationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    /**
     * Sets the phone text; a null argument shows empty text. Throws if the dialog's binding is not
     * yet set.
     */
    @Override
    public final Object invoke(Object obj) {
        CallInformationBinding binding = dialog.binding;
        if (binding != null) {
            binding.callInfo.phone.setText((String) obj);
            return Done.INSTANCE;
        }
        Intrinsics.throwUninitializedProperty("binding");
        throw null;
    }
}
