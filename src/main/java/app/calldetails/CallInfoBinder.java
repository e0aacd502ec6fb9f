/*
 * Observer callback that fills the call-info section of a CallInformationDialog from one
 * PersonData. It sets both names and shows each only when it is non-null. When a person is
 * present, it also shows the call count, lists every call time and hands styling to CallInfoStyler
 * with the dialog's SettingsStore. Before each use it re-reads dialog.binding and
 * dialog.sharedPrefs and throws UninitializedPropertyAccessException if either is still unset, so
 * it must run only after the dialog has assigned both. A null argument clears and hides the names
 * but leaves call times and styling as they were.
 */
package app.calldetails;

import android.content.Context;
import android.view.View;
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
        // Binding is re-read from the dialog for every view access rather than cached, so each
        // step checks it again.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        binding.callInfo.name1.setText(personData == null ? null : personData.getName1());
        DialogCallInfoBinding name2Binding = dialog.binding;
        if (name2Binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        name2Binding.callInfo.name2.setText(personData == null ? null : personData.getName2());
        DialogCallInfoBinding name1ViewBinding = dialog.binding;
        if (name1ViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView name1TextView = name1ViewBinding.callInfo.name1;
        Intrinsics.checkNotNullExpressionValue(name1TextView, "binding.callInfo.name1");
        // A name shows whenever it is non-null, even if it is empty.
        int name2Visibility = View.GONE;
        name1TextView.setVisibility(
                (personData == null ? null : personData.getName1()) != null ? View.VISIBLE : View.GONE
        );
        DialogCallInfoBinding name2ViewBinding = dialog.binding;
        if (name2ViewBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView name2TextView = name2ViewBinding.callInfo.name2;
        Intrinsics.checkNotNullExpressionValue(name2TextView, "binding.callInfo.name2");
        if ((personData == null ? null : personData.getName2()) != null) {
            name2Visibility = View.VISIBLE;
        }
        name2TextView.setVisibility(name2Visibility);

        if (personData != null) {
            DialogCallInfoBinding callTimesViewBinding = dialog.binding;
            if (callTimesViewBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView callTimesTextView = callTimesViewBinding.callInfo.callTimes;
            Intrinsics.checkNotNullExpressionValue(callTimesTextView, "binding.callInfo.callTimes");
            // The call-times line is shown only for more than one call: a count of 1 hides it and
            // 2 shows it. Its text is still set below either way.
            callTimesTextView.setVisibility(
                    personData.getCallsCount() > 1 ? View.VISIBLE : View.GONE
            );

            // The current call's timestamp is inserted at index 0 ahead of the earlier timestamps,
            // so it is listed first. toMutableList yields a new list, so the PersonData's own list
            // is not changed by the insert.
            List<Long> timestamps = CollectionsKt.toMutableList(
                    personData.getCallTimestamps()
            );
            ((ArrayList) timestamps).add(0, Long.valueOf(
                    personData.getCallTimestamp()
            ));
            DialogCallInfoBinding callTimesTextBinding = dialog.binding;
            if (callTimesTextBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            TextView callTimesText = callTimesTextBinding.callInfo.callTimes;
            // Joins with newline separators and no prefix or suffix; the limit of -1 means no
            // truncation, so "..." is never used. Each Long goes through DateFormatter, so two
            // timestamps give two dd.MM.yyyy HH:mm lines.
            Object[] formatArgs = {
                    CollectionsKt.joinToString(timestamps, "\n", "", "", -1, "...", DateFormatter.INSTANCE)
            };

            // The joined lines fill the single format argument of the call_times string resource.
            callTimesText.setText(dialog.getResources().getString(com.example.gsm3.R.string.call_times, formatArgs));
            SettingsStore settingsStore = dialog.sharedPrefs;
            if (settingsStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }

            DialogCallInfoBinding personBinding = dialog.binding;
            if (personBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CallInfoBinding callInfoBinding = personBinding.callInfo;
            Intrinsics.checkNotNullExpressionValue(callInfoBinding, "binding.callInfo");
            // The styler calls run after the text and visibility above, so whatever they set on
            // the same views is what remains. bindPerson runs before bindLayout.
            CallInfoStyler.bindPerson(settingsStore, personData, callInfoBinding);
            Context context = dialog.requireContext();
            SettingsStore layoutSettingsStore = dialog.sharedPrefs;
            if (layoutSettingsStore == null) {
                Intrinsics.throwUninitializedPropertyAccessException("sharedPrefs");
                throw null;
            }

            DialogCallInfoBinding layoutBinding = dialog.binding;
            if (layoutBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CallInfoBinding layoutCallInfoBinding = layoutBinding.callInfo;
            Intrinsics.checkNotNullExpressionValue(layoutCallInfoBinding, "binding.callInfo");
            CallInfoStyler.bindLayout(context, layoutSettingsStore, personData, layoutCallInfoBinding);
        }
        return Unit.INSTANCE;
    }
}
