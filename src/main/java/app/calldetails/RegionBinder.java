/*
 * Observer callback that fills the region and operator text of a CallInformationDialog from a
 * Region. Each view is shown only when its value is non-null and not blank, so a null Region
 * clears and hides both. Unlike the name fields in CallInfoBinder, a value of only spaces counts
 * as absent here. Each access re-reads dialog.binding and throws
 * UninitializedPropertyAccessException if it is unset.
 */
package app.calldetails;

import android.view.View;
import android.widget.TextView;

import com.example.domain.models.Region;
import com.example.gsm.ui.call_details.CallInformationDialog;

import databinding.DialogCallInfoBinding;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

public final class RegionBinder extends Lambda implements Function1 {

    public final CallInformationDialog dialog;

    public RegionBinder(CallInformationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {
        Region region = (Region) obj;

        CallInformationDialog dialog = this.dialog;

        DialogCallInfoBinding binding = dialog.binding;
        String regionName = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.callInfo.region.setText(region == null ? null : region.getRegion());
        DialogCallInfoBinding operatorBinding = dialog.binding;
        if (operatorBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        operatorBinding.callInfo.operator.setText(region == null ? null : region.getOperator());
        DialogCallInfoBinding operatorViewBinding = dialog.binding;
        if (operatorViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView operatorView = operatorViewBinding.callInfo.operator;
        Intrinsics.checkNotNullExpressionValue(operatorView, "binding.callInfo.operator");
        String operator = region == null ? null : region.getOperator();
        int operatorVisibility = View.GONE;
        // isBlank is true for empty and whitespace-only strings, so an operator of "" or "  "
        // leaves the view GONE even though its text was set.
        if (operator != null && !StringsKt.isBlank(operator)) {
            operatorVisibility = View.VISIBLE;
        }
        operatorView.setVisibility(operatorVisibility);
        DialogCallInfoBinding regionViewBinding = dialog.binding;
        if (regionViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView regionView = regionViewBinding.callInfo.region;
        Intrinsics.checkNotNullExpressionValue(regionView, "binding.callInfo.region");
        if (region != null) {
            regionName = region.getRegion();
        }
        // Same rule as the operator: a region name of "  " is hidden, and a non-blank name such as
        // "X" is shown.
        regionView.setVisibility(regionName != null && !StringsKt.isBlank(regionName) ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }
}
