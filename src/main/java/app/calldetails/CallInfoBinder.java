package app.calldetails;

import android.content.Context;
import android.widget.TextView;

import com.example.domain.models.PersonData;
import com.example.gsm.ui.call_details.CallInformationDialog;

import functions.OnViewClick;

import runtime.Intrinsics;
import runtime.LambdaBase;

import java.util.ArrayList;
import java.util.List;

import app.di.DimensionUtils;

import collections.CollectionUtils;

import databinding.CallInfoBinding;
import databinding.CallInformationBinding;

import app.settings.SettingsStore;

import results.Done;

/**
 * Fills the call-info views from a PersonData. A null person hides both names and leaves the call
 * times and extras as they were.
 */
public final class CallInfoBinder extends LambdaBase implements OnViewClick {

    public final CallInformationDialog dialog;

    public CallInfoBinder(CallInformationDialog dialog) {
        super(1);
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object obj) {

        PersonData personData = (PersonData) obj;

        CallInformationDialog dialog = this.dialog;

        CallInformationBinding binding = dialog.binding;
        // dialog.binding is checked before every use; when it is unset, an uninitialized-property
        // error is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        binding.callInfo.name1.setText(personData == null ? null : personData.getName1());
        CallInformationBinding binding2 = dialog.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding2.callInfo.name2.setText(personData == null ? null : personData.getName2());
        CallInformationBinding binding3 = dialog.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        TextView name1TextView = binding3.callInfo.name1;
        Intrinsics.checkNotNullValue(name1TextView, "binding.callInfo.name1");
        // 8 is View.GONE and 0 is View.VISIBLE. A name shows whenever it is non-null, even if it
        // is empty.
        int name2Visibility = 8;
        name1TextView.setVisibility(
                (personData == null ? null : personData.getName1()) != null ? 0 : 8
        );
        CallInformationBinding binding4 = dialog.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }

        TextView name2TextView = binding4.callInfo.name2;
        Intrinsics.checkNotNullValue(name2TextView, "binding.callInfo.name2");
        if ((personData == null ? null : personData.getName2()) != null) {
            name2Visibility = 0;
        }
        name2TextView.setVisibility(name2Visibility);

        if (personData != null) {
            CallInformationBinding binding5 = dialog.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            TextView callTimesTextView = binding5.callInfo.callTimes;
            Intrinsics.checkNotNullValue(callTimesTextView, "binding.callInfo.callTimes");
            // The call-times row shows only when there is more than one call.
            callTimesTextView.setVisibility(
                    personData.getCallsCount() > 1 ? 0 : 8
            );

            // The single call timestamp goes first, ahead of the list. With timestamp t1 and list
            // [t2, t3], the text shows t1, t2, t3 on separate lines.
            List<Long> entry = CollectionUtils.toMutableList(
                    personData.getCallTimestamps()
            );
            ((ArrayList) entry).add(0, Long.valueOf(
                    personData.getCallTimestamp()
            ));
            CallInformationBinding binding6 = dialog.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            TextView callTimesTextView2 = binding6.callInfo.callTimes;
            Object[] objArr = {
                    CollectionUtils.joinToString(entry, "\n", null, null, DateFormatter.INSTANCE, 30)
            };

            callTimesTextView2.setText(dialog.F().getString(com.example.gsm3.R.string.call_times, objArr));
            SettingsStore settingsStore = dialog.sharedPrefs;
            // sharedPrefs must be injected before this runs, or it throws here.
            if (settingsStore == null) {
                Intrinsics.throwUninitializedProperty("sharedPrefs");
                throw null;
            }

            CallInformationBinding binding7 = dialog.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            CallInfoBinding callInfoBinding = binding7.callInfo;
            Intrinsics.checkNotNullValue(callInfoBinding, "binding.callInfo");
            DimensionUtils.showPersonInfo(settingsStore, personData, callInfoBinding);
            Context context = dialog.k0();
            SettingsStore settingsStore2 = dialog.sharedPrefs;
            if (settingsStore2 == null) {
                Intrinsics.throwUninitializedProperty("sharedPrefs");
                throw null;
            }

            CallInformationBinding binding8 = dialog.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            CallInfoBinding callInfoBinding2 = binding8.callInfo;
            Intrinsics.checkNotNullValue(callInfoBinding2, "binding.callInfo");
            DimensionUtils.showPersonExtras(context, settingsStore2, personData, callInfoBinding2);
        }
        return Done.INSTANCE;
    }
}
