package app.calldetails;

import android.content.Context;
import android.widget.TextView;

import com.example.domain.models.PersonData;
import com.example.gsm.ui.call_details.CallInformationDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

import app.di.CallInfoStyler;

import kotlin.collections.CollectionsKt;

import databinding.CallInfoBinding;
import databinding.DialogCallInfoBinding;

import app.settings.SettingsStore;

import kotlin.Unit;

/**
 * Fills the call-info views from a PersonData. A null person hides both names and leaves the call
 * times and extras as they were.
 */
public final class CallInfoBinder extends Lambda implements Function1 {

    public final CallInformationDialog dialog;

    public CallInfoBinder(CallInformationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {

        PersonData personData = (PersonData) obj;

        CallInformationDialog dialog = this.dialog;

        DialogCallInfoBinding binding = dialog.binding;
        // dialog.binding is checked before every use; when it is unset, an uninitialized-property
        // error is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.callInfo.name1.setText(personData == null ? null : personData.getName1());
        DialogCallInfoBinding binding2 = dialog.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding2.callInfo.name2.setText(personData == null ? null : personData.getName2());
        DialogCallInfoBinding binding3 = dialog.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView name1TextView = binding3.callInfo.name1;
        Intrinsics.checkNotNullExpressionValue(name1TextView, "binding.callInfo.name1");
        // 8 is View.GONE and 0 is View.VISIBLE. A name shows whenever it is non-null, even if it
        // is empty.
        int name2Visibility = 8;
        name1TextView.setVisibility(
                (personData == null ? null : personData.getName1()) != null ? 0 : 8
        );
        DialogCallInfoBinding binding4 = dialog.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView name2TextView = binding4.callInfo.name2;
        Intrinsics.checkNotNullExpressionValue(name2TextView, "binding.callInfo.name2");
        if ((personData == null ? null : personData.getName2()) != null) {
            name2Visibility = 0;
        }
        name2TextView.setVisibility(name2Visibility);

        if (personData != null) {
            DialogCallInfoBinding binding5 = dialog.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView callTimesTextView = binding5.callInfo.callTimes;
            Intrinsics.checkNotNullExpressionValue(callTimesTextView, "binding.callInfo.callTimes");
            // The call-times row shows only when there is more than one call.
            callTimesTextView.setVisibility(
                    personData.getCallsCount() > 1 ? 0 : 8
            );

            // The single call timestamp goes first, ahead of the list. With timestamp t1 and list
            // [t2, t3], the text shows t1, t2, t3 on separate lines.
            List<Long> entry = CollectionsKt.toMutableList(
                    personData.getCallTimestamps()
            );
            ((ArrayList) entry).add(0, Long.valueOf(
                    personData.getCallTimestamp()
            ));
            DialogCallInfoBinding binding6 = dialog.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView callTimesTextView2 = binding6.callInfo.callTimes;
            Object[] objArr = {
                    CollectionsKt.joinToString(entry, "\n", "", "", -1, "...", DateFormatter.INSTANCE)
            };

            callTimesTextView2.setText(dialog.getResources().getString(com.example.gsm3.R.string.call_times, objArr));
            SettingsStore settingsStore = dialog.sharedPrefs;
            // sharedPrefs must be injected before this runs, or it throws here.
            if (settingsStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }

            DialogCallInfoBinding binding7 = dialog.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CallInfoBinding callInfoBinding = binding7.callInfo;
            Intrinsics.checkNotNullExpressionValue(callInfoBinding, "binding.callInfo");
            CallInfoStyler.bindPerson(settingsStore, personData, callInfoBinding);
            Context context = dialog.requireContext();
            SettingsStore settingsStore2 = dialog.sharedPrefs;
            if (settingsStore2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }

            DialogCallInfoBinding binding8 = dialog.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CallInfoBinding callInfoBinding2 = binding8.callInfo;
            Intrinsics.checkNotNullExpressionValue(callInfoBinding2, "binding.callInfo");
            CallInfoStyler.bindLayout(context, settingsStore2, personData, callInfoBinding2);
        }
        return Unit.INSTANCE;
    }
}
