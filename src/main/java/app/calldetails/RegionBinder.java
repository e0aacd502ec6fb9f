package app.calldetails;

import android.widget.TextView;

import com.example.domain.models.Region;
import com.example.gsm.ui.call_details.CallInformationDialog;

import databinding.CallInformationBinding;

import functions.OnViewClick;

import results.Done;

import runtime.Intrinsics;
import runtime.LambdaBase;

import strings.StringUtils;

/**
 * Shows region and operator from a Region. A null region clears both texts and hides both views.
 */
public final class RegionBinder extends LambdaBase implements OnViewClick {

    public final CallInformationDialog dialog;

    public RegionBinder(CallInformationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Region region = (Region) obj;

        CallInformationDialog dialog = this.dialog;

        CallInformationBinding binding = dialog.binding;
        // Stays null when region is null, which hides the region view below.
        String regionName = null;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        binding.callInfo.region.setText(region == null ? null : region.getRegion());
        CallInformationBinding binding2 = dialog.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.callInfo.operator.setText(region == null ? null : region.getOperator());
        CallInformationBinding binding3 = dialog.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        TextView textView = binding3.callInfo.operator;
        Intrinsics.checkNotNullValue(textView, "binding.callInfo.operator");
        String operator = region == null ? null : region.getOperator();
        int operatorVisibility = 8;
        // Unlike the name rows in CallInfoBinder, blank text also hides the view, so " " counts as
        // absent.
        if (operator != null && !StringUtils.isBlank(operator)) {
            operatorVisibility = 0;
        }
        textView.setVisibility(operatorVisibility);
        CallInformationBinding binding4 = dialog.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        TextView textView2 = binding4.callInfo.region;
        Intrinsics.checkNotNullValue(textView2, "binding.callInfo.region");
        if (region != null) {
            regionName = region.getRegion();
        }
        textView2.setVisibility(regionName != null && !StringUtils.isBlank(regionName) ? 0 : 8);
        return Done.INSTANCE;
    }
}
