/*
 * Shows and edits the app's settings. onCreatePreferences inflates the rows and walks them through
 * fill, which themes each row and shows its stored value as its summary. It also sets up the
 * account row from the Google account or the stored email, and registers for the three dialogs'
 * results. A click on a text, list or colour row opens its dialog with the row's key, title and
 * summary. The answer returns through onFragmentResult, which stores the string under that key and
 * refreshes the row through show. The summary doubles as the current value handed to a dialog, so
 * show must keep it in step with what was stored.
 */
package com.example.gsm.ui.settings;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.FragmentResultListener;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import app.di.ThemeManager;
import app.settings.SettingsStore;
import app.settings.dialog.CustomBackgroundClickListener;
import app.settings.dialog.SettingsAuthRedirectObserver;
import app.settings.dialog.SettingsFragmentBase;
import app.settings.dialog.SettingsLogoutTask;
import app.settings.dialog.SettingsMessageObserver;

import com.example.gsm.ui.custom.preferences.AccountPreference;
import com.example.gsm.ui.custom.preferences.ColorPreference;
import com.example.gsm.ui.custom.preferences.CustomEditTextPreference;
import com.example.gsm.ui.custom.preferences.CustomListPreference;
import com.example.gsm3.R;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import helpers.Styleable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The settings list (res/xml/preferences.xml). Rows are stored in the settings store's file under
 * the store's keys; text, list and colour rows are edited in the three dialogs, whose results come
 * back here to be stored and shown.
 */
public final class SettingsFragment extends SettingsFragmentBase implements FragmentResultListener {
    @Inject
    public SettingsStore sharedPrefs;
    @Inject
    public ThemeManager themeManager;

    /**
     * Registered as a field initializer because activity-result registration must happen before
     * the fragment is created. GetContent takes a MIME type as input and returns a null Uri when
     * the picker is closed without a choice.
     */
    public final ActivityResultLauncher<String> pickImageLauncher =
            registerForActivityResult(new ActivityResultContracts.GetContent(), this::onImagePicked);

    /**
     * ViewModelProvider returns the same instance for as long as this fragment lives, so every
     * call shares one model.
     */
    public SettingsViewModel getViewModel() {
        return new ViewModelProvider(this).get(SettingsViewModel.class);
    }

    public SettingsStore getSharedPrefs() {
        return sharedPrefs;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.preferences, rootKey);
        // fill reads from the preference manager's SharedPreferences, the same file
        // onFragmentResult writes to.
        fill(getPreferenceScreen(), getPreferenceManager().getSharedPreferences());

        AccountPreference account = findPreference("account");
        GoogleSignInAccount google = GoogleSignIn.getLastSignedInAccount(requireContext());
        // The Google email wins when there is one. Otherwise the stored email is used, and
        // String.valueOf turns a null stored email into the text "null".
        String email = google != null && google.getEmail() != null ? google.getEmail() : String.valueOf(sharedPrefs.getEmail());
        account.email = email;
        // Without a Google display name, the name is the part of the email before the first "@",
        // or the whole email if it has none.
        account.name = google != null && google.getDisplayName() != null ? google.getDisplayName() : StringsKt.substringBefore(email, "@", email);
        // Null when there is no Google account or it has no photo.
        account.avatarUrl = google != null && google.getPhotoUrl() != null ? google.getPhotoUrl().toString() : null;
        account.themeManager = themeManager;
        // The row's click handlers are Kotlin function types returning Unit, so each Java lambda
        // returns Unit.INSTANCE.
        account.onLogoutClick = view -> {
            SettingsViewModel model = getViewModel();
            // Runs in the view model's scope, so it isn't cancelled when the fragment's view goes
            // away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, cont) -> new SettingsLogoutTask(model).run(cont));
            return Unit.INSTANCE;
        };
        account.onChangePasswordClick = view -> {
            NavHostFragment.findNavController(this).navigate(R.id.changePasswordFragment);
            return Unit.INSTANCE;
        };

        Preference background = findPreference("custom_background_path");
        background.setOnPreferenceClickListener(new CustomBackgroundClickListener(this, background));
        for (String request : new String[]{"EditTextDialogFragment", "ListOptionsDialogFragment", "ColorPickerDialogFragment"}) {
            // One listener per dialog's request key, tied to this fragment's lifecycle. Results
            // those dialogs set on the parent fragment manager arrive in onFragmentResult.
            getParentFragmentManager().setFragmentResultListener(request, this, this);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The background the other screens take per theme, under the rows' getTextColorRes texts.
        switch (themeManager.theme) {
            // Any theme value without a case, such as 0 or 4, falls through to pink_light.
            case 1: view.setBackgroundResource(R.color.black); break;
            case 2: view.setBackgroundResource(R.color.white); break;
            case 3: view.setBackgroundResource(R.color.east_dark); break;
            case 5: view.setBackgroundResource(R.color.fantasy_bg); break;
            default: view.setBackgroundResource(R.color.pink_light);
        }
        // The observers run in the view lifecycle scope, so they stop when the view is destroyed
        // and start again with a new view. Separate launches let each collect on its own.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new SettingsMessageObserver(this).observe(cont));
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(getViewLifecycleOwner()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> new SettingsAuthRedirectObserver(this).observe(cont));
    }

    /** Styles every row and shows the stored value of each text, list and colour row. */
    private void fill(PreferenceGroup group, SharedPreferences prefs) {
        // Walks the tree recursively, so rows inside categories and nested screens are reached
        // too.
        for (int i = 0; i < group.getPreferenceCount(); i++) {
            Preference row = group.getPreference(i);
            // Groups are styled as well, before their children.
            if (row instanceof Styleable) {
                ((Styleable) row).applyStyle(themeManager);
            }
            if (row instanceof PreferenceGroup) {
                fill((PreferenceGroup) row, prefs);
            } else if (row instanceof CustomEditTextPreference || row instanceof CustomListPreference || row instanceof ColorPreference) {
                // Every value is read with getString; onFragmentResult stores all of them as
                // strings.
                String value = prefs.getString(row.getKey(), null);
                // && binds tighter than ||, so a colour row with nothing stored still shows the
                // summary from its XML as its colour, while text and list rows with nothing stored
                // keep their XML summary untouched.
                if (value != null || row instanceof ColorPreference && row.getSummary() != null) {
                    show(row, value != null ? value : String.valueOf(row.getSummary()));
                }
            }
        }
    }

    private void show(Preference row, String value) {
        if (row instanceof CustomListPreference) {
            CustomListPreference list = (CustomListPreference) row;
            // List rows store the entry value, and the summary shows the label at the same index.
            // With values ["a", "b"] and entries ["Alpha", "Beta"], a stored "b" gives index 1 and
            // shows "Beta"; a value not in the list shows as it is.
            int index = Arrays.asList(getResources().getStringArray(list.entryValuesRes)).indexOf(value);
            row.setSummary(index < 0 ? value : getResources().getStringArray(list.entriesRes)[index]);
            return;
        }
        if (row instanceof ColorPreference) {
            // parseColor throws IllegalArgumentException on a string it can't read. The swatch
            // then keeps its old colour, but the text summary is still set below.
            try {
                ((ColorPreference) row).setColor(Color.parseColor(value));
            } catch (IllegalArgumentException ignored) {
            }
        }
        // Text and colour rows show the raw stored string.
        row.setSummary(value);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference row) {
        Bundle args = new Bundle();
        args.putString("title", String.valueOf(row.getTitle()));
        args.putString("key", row.getKey());
        // A row with no summary gives the dialog an empty value.
        String shown = row.getSummary() == null ? "" : row.getSummary().toString();
        if (row instanceof CustomEditTextPreference) {
            args.putString("value", shown);
            // Only keys containing "font_size" ask the dialog to limit the count.
            args.putBoolean("limitCount", row.getKey().contains("font_size"));
            // Keys ending in "_title" get a text keyboard; every other text row gets a number
            // keyboard.
            args.putInt("inputType", row.getKey().endsWith("_title") ? InputType.TYPE_CLASS_TEXT : InputType.TYPE_CLASS_NUMBER);
            NavHostFragment.findNavController(this).navigate(R.id.editTextDialogFragment, args);
        } else if (row instanceof CustomListPreference) {
            // The dialog gets array resource ids, not the arrays, and reads the labels itself.
            args.putInt("entries", ((CustomListPreference) row).entriesRes);
            args.putInt("entryValues", ((CustomListPreference) row).entryValuesRes);
            args.putString("value", shown);
            NavHostFragment.findNavController(this).navigate(R.id.listOptionsDialogFragment, args);
        } else if (row instanceof ColorPreference) {
            // The colour dialog gets only the title and key, not the current colour.
            NavHostFragment.findNavController(this).navigate(R.id.colorPickerDialogFragment, args);
        } else {
            // Other rows, such as account and background, get the default handling; the branches
            // above return true to mark the click as handled.
            return super.onPreferenceTreeClick(row);
        }
        return true;
    }

    @Override
    public void onFragmentResult(String requestKey, Bundle result) {
        // Every dialog answers with "KEY". The colour dialog puts its value under "COLOR" and the
        // other two under "VALUE".
        String key = result.getString("KEY");
        String value = result.getString(requestKey.equals("ColorPickerDialogFragment") ? "COLOR" : "VALUE");
        // apply() writes in the background; the row is updated from value directly, so it doesn't
        // wait for the write.
        getPreferenceManager().getSharedPreferences().edit().putString(key, value).apply();
        // The key from the dialog must name a row on this screen, because show is handed the row
        // found for it.
        show(findPreference(key), value);
        if (key.equals("ui_theme")) {
            // As after a reset: the recreated activity, its toolbar and screens read the new theme.
            requireActivity().recreate();
        }
    }

    /** Copies the picked image into the app's files, so the menu can load it later. */
    private void onImagePicked(Uri uri) {
        // A null Uri means the picker was closed without a choice, so nothing changes.
        if (uri == null) {
            return;
        }
        // A fixed file name means each new pick overwrites the last image.
        File file = new File(requireContext().getFilesDir(), "custom_background");
        try (InputStream in = requireContext().getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass copies up
            // to 8192 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // After an IOException the stored path and summary are left as they were.
            return;
        }
        // The path is saved only after the whole copy succeeded.
        sharedPrefs.setCustomBackgroundPath(file.getPath());
        findPreference("custom_background_path").setSummary(file.getPath());
    }
}
