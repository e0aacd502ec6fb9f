/*
 * Persists every setting of SettingsStore in one private SharedPreferences file that opens lazily
 * on first use. Each getter reads its key with a fallback default, and numeric modes such as call
 * type, theme, alpha and close mode are stored as strings and parsed on read. Each setter writes
 * through a fresh editor and apply(), either via putString or inline. The phone-exception and
 * question-id sets are rebuilt as new LinkedHashSets and written whole. Some defaults come from
 * the injected Context: display metrics for the window size and string resources for block titles.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;


import com.example.domain.models.Fonts;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import app.util.PhoneNumberFormatter;

/**
 * SettingsStore implementation backed by SharedPreferences.
 */
public final class SharedPreferencesStore implements SettingsStore {

    /**
     * Used for three things: opening the preferences file, computing the window-size defaults from
     * display metrics, and resolving the default block titles from string resources.
     */
    public final Context context;

    /**
     * Annotated for javax.inject so a dependency-injection container can build the store from a
     * Context.
     */
    @Inject
    public SharedPreferencesStore(Context context) {
        this.context = context;
    }

    // SharedPreferences создаются лениво при первом обращении
    public final Lazy preferences = LazyKt.lazy(
        new Function0() {
            @Override
            public final Object invoke() {
                // The outer instance is named explicitly because inside the anonymous Function0 a
                // bare this would refer to the function object.
                SharedPreferencesStore store = SharedPreferencesStore.this;
                // The name is package name plus "_preferences", the name Android's
                // PreferenceManager uses for default shared preferences, so values written through
                // that default file are read here too. MODE_PRIVATE limits access to this app.
                return store.context.getSharedPreferences(store.context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
            }
        }
    );

    /**
     * Every accessor goes through this method. The first call opens the file via the Kotlin lazy
     * above, which by default initialises once even under concurrent first calls, and later calls
     * reuse that instance.
     */
    public SharedPreferences getPreferences() {
        return (SharedPreferences) preferences.getValue();
    }

    /**
     * apply() updates the in-memory map at once and writes to disk in the background, so a
     * following getter already sees the new value.
     */
    private void putString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }


    @Override
    public String getToken() {
        // Returns null when no token was ever stored or after clear().
        return getPreferences().getString("token", null);
    }

    @Override
    public void setToken(String token) {
        putString("token", token);
    }

    @Override
    public void clear() {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.clear();
        editor.apply();
    }

    @Override
    public String getEmail() {
        return getPreferences().getString("email", null);
    }

    @Override
    public void setEmail(String email) {
        putString("email", email);
    }

    @Override
    public boolean isNotPhoneException(String phone) {
        // The argument goes through the same formatter that add/removePhoneException apply before
        // storing, so a raw number and its stored formatted form compare equal. Returns true when
        // the formatted number is not in the exception set.
        return !getPhoneExceptions().contains(PhoneNumberFormatter.format(phone));
    }

    /**
     * Проверяет, следует ли обрабатывать исходящие звонки.
     *
     * Обрабатываются исходящие звонки если:
     * - Тип обработки = 2 или 3
     *
     * @return true если исходящие звонки должны обрабатываться
     */
    @Override
    public boolean isOutgoingCallsProcessed() {
        // Each call to getProcessCallType reads and parses the preference again; the same value is
        // read both times.
        return getProcessCallType() == 2 || getProcessCallType() == 3;
    }

    @Override
    public boolean isIncomingCallsProcessed() {
        return getProcessCallType() == 1 || getProcessCallType() == 3;
    }

    @Override
    public int getProcessCallType() {
        // Kept as a string so it can be parsed leniently. For example, "2" gives 2, while "abc" or
        // a missing key both give 3, which means both directions are processed.
        String callType = getPreferences().getString("process_call_type", null);
        if (callType != null) {
            Integer result = StringsKt.toIntOrNull(callType);
            return result != null ? result.intValue() : 3;
        }
        return 3;
    }

    @Override
    public void setProcessCallType(int value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // Written as a string rather than an int so that getProcessCallType, which calls
        // getString, can read it back without a type mismatch.
        editor.putString("process_call_type", String.valueOf(value));
        editor.apply();
    }

    /**
     * The fallback SetsKt.emptySet() is used both as the default value and when the lookup returns null. The
     * returned set should not be modified, since it may be the instance SharedPreferences holds.
     */
    @Override
    public Set<String> getPhoneExceptions() {
        SharedPreferences preferences = getPreferences();
        Set defaults = SetsKt.emptySet();
        Set<String> result = preferences.getStringSet("phone_numbers_exceptions", defaults);
        return result != null ? result : defaults;
    }

    @Override
    public void addPhoneException(String phone) {
        String formattedPhone = PhoneNumberFormatter.format(phone);
        // SetsKt.plus builds a new set with the formatted number added last, and copying it into a
        // LinkedHashSet hands putStringSet an object separate from the one getStringSet returned.
        // Adding a number already present saves the same contents again.
        LinkedHashSet current = new LinkedHashSet(SetsKt.plus(getPhoneExceptions(), formattedPhone));

        savePhoneExceptions(current);
    }

    @Override
    public void removePhoneException(String phone) {
        String formattedPhone = PhoneNumberFormatter.format(phone);
        // Removing a number that is not in the set still saves the whole set again, with its
        // contents unchanged.
        LinkedHashSet current = new LinkedHashSet(SetsKt.minus(getPhoneExceptions(), formattedPhone));
        this.savePhoneExceptions(current);
    }

    /**
     * Replaces the whole stored set with the given one, so callers must pass the full list they
     * want kept, not only the changes.
     */
    public void savePhoneExceptions(LinkedHashSet phones) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("phone_numbers_exceptions", phones);
        editor.apply();
    }

    @Override
    public int getCallsCount() {
        // Defaults to 0 until setCallsCount stores a value.
        return getPreferences().getInt("calls_count", 0);
    }

    @Override
    public void setCallsCount(int value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("calls_count", value);
        editor.apply();
    }

    @Override
    public String getCustomBackgroundPath() {
        // Unlike the token getters, this returns the empty string rather than null when nothing is
        // stored.
        String result = getPreferences().getString("custom_background_path", "");
        return result != null ? result : "";
    }

    @Override
    public void setCustomBackgroundPath(String path) {
        putString("custom_background_path", path);
    }

    @Override
    public boolean isCustomColorEnabled() {
        SharedPreferences preferences = getPreferences();
        // Only read here; no setter in this class writes this key, so it stays false unless
        // something else writes it to the same file.
        return preferences.getBoolean("custom_color_enabled", false);
    }

    @Override
    public String getCallPhone() {
        // Returns null when no call-back number has been stored.
        return getPreferences().getString("callPhone", null);
    }

    @Override
    public void setCallPhone(String phone) {
        putString("callPhone", phone);
    }

    @Override
    public String getFloatingWindowBorderColor() {
        String result = getPreferences().getString("floating_window_border_color", "");
        return result != null ? result : "";
    }

    @Override
    public void setFloatingWindowBorderColor(String color) {
        putString("floating_window_border_color", color);
    }

    /**
     * Получить альфа-компонент цвета рамки для всплывающего окна
     *
     * @return альфа-значение не больше 100 (по умолчанию 100)
     */
    @Override
    public int getFloatingWindowBorderAlpha() {
        // Parsed leniently and capped on read as well as on write. For example, "250" gives 100,
        // "abc" gives 100, a missing key gives 100, and "-5" stays -5 because no lower bound is
        // applied.
        String result = getPreferences().getString("floating_window_border_alpha", "100");
        Integer alphaValue = StringsKt.toIntOrNull(result != null ? result : "100");
        return alphaValue != null ? RangesKt.coerceAtMost(alphaValue.intValue(), 100) : 100;
    }

    /**
     * Установить альфа-компонент цвета рамки для всплывающего окна
     *
     * @param alpha значение прозрачности; значения больше 100 сохраняются как 100
     */
    @Override
    public void setFloatingWindowBorderAlpha(int alpha) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        // For example, 150 is saved as "100" and 40 as "40".
        editor.putString("floating_window_border_alpha", String.valueOf(RangesKt.coerceAtMost(alpha, 100)));
        editor.apply();
    }

    @Override
    public String getMenuBackgroundColor() {
        String result = getPreferences().getString("menu_background_color", "");
        return result != null ? result : "";
    }

    @Override
    public void setMenuBackgroundColor(String color) {
        putString("menu_background_color", color);
    }

    @Override
    public String getMenuFontColor() {
        String result = getPreferences().getString("menu_font_color", "");
        return result != null ? result : "";
    }

    @Override
    public void setMenuFontColor(String color) {
        putString("menu_font_color", color);
    }

    @Override
    public String getFloatingWindowSize() {
        // The size is a string code whose default is "2"; the setter stores any string unchanged.
        String result = getPreferences().getString("floating_window_size", "2");
        return result != null ? result : "2";
    }

    @Override
    public void setFloatingWindowSize(String size) {
        putString("floating_window_size", size);
    }

    @Override
    public int getFloatingWindowWidth() {
        // The default is recomputed on every call from the current display. For example, a display
        // 1080 px wide gives (int)(756.0) = 756, until a width is stored.
        int defaultValue = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.7);
        return getPreferences().getInt("floating_window_width", defaultValue);
    }

    @Override
    public void setFloatingWindowWidth(int width) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("floating_window_width", width);
        editor.apply();
    }

    @Override
    public int getFloatingWindowHeight() {
        // Half the display height; for example, 2400 px gives 1200. Like the width, the default
        // follows the current display metrics until a height is saved.
        int defaultValue = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.5);
        return getPreferences().getInt("floating_window_height", defaultValue);
    }

    @Override
    public void setFloatingWindowHeight(int height) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("floating_window_height", height);
        editor.apply();
    }

    @Override
    public int getFloatingWindowX() {
        // Position defaults to 0, as does the Y getter below.
        return getPreferences().getInt("floating_window_x", 0);
    }

    @Override
    public void setFloatingWindowX(int x) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("floating_window_x", x);
        editor.apply();
    }

    @Override
    public int getFloatingWindowY() {
        return getPreferences().getInt("floating_window_y", 0);
    }

    @Override
    public void setFloatingWindowY(int y) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("floating_window_y", y);
        editor.apply();
    }

    @Override
    public void setUiTheme(int value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("ui_theme", String.valueOf(value));
        editor.apply();
    }

    @Override
    public int getUiTheme() {
        String theme = getPreferences().getString("ui_theme", "1");
        // Unlike getProcessCallType, this uses Integer.parseInt, so a stored non-numeric string
        // throws NumberFormatException instead of falling back to 1.
        return theme != null ? Integer.parseInt(theme) : 1;
    }

    @Override
    public boolean isFloatingWindowAddException() {
        // Defaults to true, unlike the other boolean flags here. No setter exists in this class.
        return getPreferences().getBoolean("floating_window_add_exception", true);
    }

    @Override
    public int getCloseFloatingWindow() {
        // Same lenient parse as getProcessCallType but with a fallback of 1. For example, "0"
        // gives 0, while "x" or a missing key gives 1.
        String closeValue = getPreferences().getString("close_floating_window", null);
        if (closeValue != null) {
            Integer result = StringsKt.toIntOrNull(closeValue);
            return result != null ? result : 1;  // Вернуть 1, если parse не удался
        }
        return 1;  // Значение по умолчанию
    }

    @Override
    public void setCloseFloatingWindow(int value) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("close_floating_window", String.valueOf(value));
        editor.apply();
    }

    @Override
    public String getBackgroundScaleType() {
        // Stored and returned as a string code, defaulting to "1".
        String result = getPreferences().getString("background_scale_type", "1");
        return result != null ? result : "1";
    }

    @Override
    public void setBackgroundScaleType(String type) {
        putString("background_scale_type", type);
    }

    @Override
    public boolean isFloatingWindowTranslation() {
        SharedPreferences preferences = getPreferences();
        return preferences.getBoolean("floating_window_translation", false);
    }

    // ========== Свойства шрифтов первого блока ==========

    @Override
    public String getFirstBlockFontSize() {
        // The default "14" matches the value the setter substitutes for blank input, so reading
        // back after saving a blank gives the same result as never saving.
        String result = getPreferences().getString("first_block_font_size", "14");
        return result != null ? result : "14";
    }

    /**
     * A value for which StringsKt.isBlank returns true is saved as "14", the same default the getter uses. The
     * other font-size setters follow the same rule.
     */
    @Override
    public void setFirstBlockFontSize(String size) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("first_block_font_size", StringsKt.isBlank(size) ? "14" : size);
        editor.apply();
    }

    @Override
    public String getFirstBlockFontFamily() {
        SharedPreferences preferences = getPreferences();
        // The default is the enum constant's name() string. The setter stores whatever string it
        // receives, so readers must expect values that are not Fonts names.
        Fonts defaultFont = Fonts.ROBOTO;
        String result = preferences.getString("first_block_font_family", defaultFont.name());
        return result != null ? result : defaultFont.name();
    }

    @Override
    public void setFirstBlockFontFamily(String fontFamily) {
        putString("first_block_font_family", fontFamily);
    }

    @Override
    public String getFirstBlockFontType() {
        String result = getPreferences().getString("first_block_font_type", "1");
        return result != null ? result : "1";
    }

    @Override
    public void setFirstBlockFontType(String fontType) {
        putString("first_block_font_type", fontType);
    }

    @Override
    public String getFirstBlockFontColor() {
        // Colours are kept as strings such as "#4CAF50", and setters store them unvalidated.
        String result = getPreferences().getString("first_block_font_color", "#4CAF50");
        return result != null ? result : "#4CAF50";
    }

    @Override
    public void setFirstBlockFontColor(String color) {
        putString("first_block_font_color", color);
    }

    // Заголовок блока

    @Override
    public String getSecondBlockTitle() {
        // The default title comes from a string resource resolved through context on every call.
        // The "" fallback only applies if getString itself yields null.
        String result = getPreferences().getString("second_block_title", context.getString(com.example.gsm3.R.string.second_block_title));
        return result != null ? result : "";
    }

    /**
     * In this block, getters and setters are interleaved rather than paired, so when editing,
     * check that each setter's key matches its getter's key exactly, e.g.
     * "second_block_font_color_1".
     */
    @Override
    public void setSecondBlockFontColor1(String color) {
        putString("second_block_font_color_1", color);
    }

    @Override
    public String getSecondBlockFontType1() {
        String result = getPreferences().getString("second_block_font_type_1", "1");
        return result != null ? result : "1";
    }

    @Override
    public String getSecondBlockFontFamily1() {
        SharedPreferences preferences = getPreferences();
        Fonts defaultFont = Fonts.ROBOTO;
        String result = preferences.getString("second_block_font_family_1", defaultFont.name());
        return result != null ? result : defaultFont.name();
    }

    @Override
    public void setSecondBlockFontFamily1(String family) {
        putString("second_block_font_family_1", family);
    }

    @Override
    public String getSecondBlockFontType2() {
        String result = getPreferences().getString("second_block_font_type_2", "1");
        return result != null ? result : "1";
    }

    @Override
    public void setSecondBlockFontType1(String fontType) {
        putString("second_block_font_type_1", fontType);
    }

    @Override
    public void setSecondBlockFontType2(String fontType) {
        putString("second_block_font_type_2", fontType);
    }

    @Override
    public String getSecondBlockFontColor1() {
        String result = getPreferences().getString("second_block_font_color_1", "#4CAF50");
        return result != null ? result : "#4CAF50";
    }

    @Override
    public String getSecondBlockFontColor2() {
        String result = getPreferences().getString("second_block_font_color_2", "#FFEB3B");
        return result != null ? result : "#FFEB3B";
    }

    @Override
    public String getSecondBlockFontSize1() {
        String result = getPreferences().getString("second_block_font_size_1", "14");
        return result != null ? result : "14";
    }

    @Override
    public String getSecondBlockFontSize2() {
        String result = getPreferences().getString("second_block_font_size_2", "14");
        return result != null ? result : "14";
    }

    @Override
    public void setSecondBlockFontColor2(String color) {
        putString("second_block_font_color_2", color);
    }

    @Override
    public void setSecondBlockFontSize1(String size) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("second_block_font_size_1", StringsKt.isBlank(size) ? "14" : size);
        editor.apply();
    }

    @Override
    public void setSecondBlockFontSize2(String size) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("second_block_font_size_2", StringsKt.isBlank(size) ? "14" : size);
        editor.apply();
    }

    @Override
    public String getSecondBlockFontFamily2() {
        SharedPreferences preferences = getPreferences();
        Fonts defaultFont = Fonts.ROBOTO;
        String result = preferences.getString("second_block_font_family_2", defaultFont.name());
        return result != null ? result : defaultFont.name();
    }

    @Override
    public void setSecondBlockFontFamily2(String family) {
        putString("second_block_font_family_2", family);
    }

    @Override
    public void setSecondBlockTitle(String title) {
        putString("second_block_title", title);
    }

    // ========== Третий блок ==========

    @Override
    public String getThirdBlockTitle() {
        String result = getPreferences().getString("third_block_title", context.getString(com.example.gsm3.R.string.third_block_title));
        return result != null ? result : "";
    }

    @Override
    public void setThirdBlockTitle(String title) {
        putString("third_block_title", title);
    }

    @Override
    public String getThirdBlockFontSize() {
        String result = getPreferences().getString("third_block_font_size", "14");
        return result != null ? result : "14";
    }

    @Override
    public void setThirdBlockFontSize(String size) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("third_block_font_size", StringsKt.isBlank(size) ? "14" : size);
        editor.apply();
    }

    @Override
    public String getThirdBlockFontFamily() {
        SharedPreferences preferences = getPreferences();
        Fonts defaultFont = Fonts.ROBOTO;
        String result = preferences.getString("third_block_font_family", defaultFont.name());
        return result != null ? result : defaultFont.name();
    }

    @Override
    public void setThirdBlockFontFamily(String fontFamily) {
        putString("third_block_font_family", fontFamily);
    }

    @Override
    public String getThirdBlockFontType() {
        String result = getPreferences().getString("third_block_font_type", "1");
        return result != null ? result : "1";
    }

    @Override
    public void setThirdBlockFontType(String fontType) {
        putString("third_block_font_type", fontType);
    }

    @Override
    public String getThirdBlockFontColor() {
        String result = getPreferences().getString("third_block_font_color", "#4CAF50");
        return result != null ? result : "#4CAF50";
    }

    @Override
    public void setThirdBlockFontColor(String color) {
        putString("third_block_font_color", color);
    }

    @Override
    public String getThirdBlockImportantTagsColor() {
        // Defaults to "#FF0000" for the third block's important-tag colour.
        String result = getPreferences().getString("third_block_important_tags_color", "#FF0000");
        return result != null ? result : "#FF0000";
    }

    @Override
    public void setThirdBlockImportantTagsColor(String color) {
        putString("third_block_important_tags_color", color);
    }

    @Override
    public String getFourthBlockTitle() {
        // Like the second and third titles, the default comes from a string resource rather than a
        // literal.
        String result = getPreferences().getString("fourth_block_title", context.getString(com.example.gsm3.R.string.fourth_block_title));
        return result != null ? result : "";
    }

    @Override
    public void setFourthBlockTitle(String title) {
        putString("fourth_block_title", title);
    }

    @Override
    public String getFourthBlockFontType1() {
        String result = getPreferences().getString("fourth_block_font_type_1", "1");
        return result != null ? result : "1";
    }

    @Override
    public void setFourthBlockFontType1(String fontType) {
        putString("fourth_block_font_type_1", fontType);
    }

    @Override
    public String getFourthBlockFontColor1() {
        String result = getPreferences().getString("fourth_block_font_color_1", "#4CAF50");
        return result != null ? result : "#4CAF50";
    }

    @Override
    public void setFourthBlockFontColor1(String color) {
        putString("fourth_block_font_color_1", color);
    }

    @Override
    public String getFourthBlockFontSize1() {
        String result = getPreferences().getString("fourth_block_font_size_1", "14");
        return result != null ? result : "14";
    }

    @Override
    public void setFourthBlockFontSize1(String size) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fourth_block_font_size_1", StringsKt.isBlank(size) ? "14" : size);
        editor.apply();
    }

    @Override
    public String getFourthBlockFontFamily1() {
        SharedPreferences preferences = getPreferences();
        Fonts defaultFont = Fonts.ROBOTO;
        String result = preferences.getString("fourth_block_font_family_1", defaultFont.name());
        return result != null ? result : defaultFont.name();
    }

    @Override
    public void setFourthBlockFontFamily1(String family) {
        putString("fourth_block_font_family_1", family);
    }

    @Override
    public String getFourthBlockFontType2() {
        String result = getPreferences().getString("fourth_block_font_type_2", "1");
        return result != null ? result : "1";
    }

    @Override
    public void setFourthBlockFontType2(String fontType) {
        putString("fourth_block_font_type_2", fontType);
    }

    @Override
    public String getFourthBlockFontColor2() {
        String result = getPreferences().getString("fourth_block_font_color_2", "#FFEB3B");
        return result != null ? result : "#FFEB3B";
    }

    @Override
    public void setFourthBlockFontColor2(String color) {
        putString("fourth_block_font_color_2", color);
    }

    @Override
    public String getFourthBlockFontSize2() {
        String result = getPreferences().getString("fourth_block_font_size_2", "14");
        return result != null ? result : "14";
    }

    @Override
    public void setFourthBlockFontSize2(String size) {
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("fourth_block_font_size_2", StringsKt.isBlank(size) ? "14" : size);
        editor.apply();
    }

    @Override
    public String getFourthBlockFontFamily2() {
        SharedPreferences preferences = getPreferences();
        Fonts defaultFont = Fonts.ROBOTO;
        String result = preferences.getString("fourth_block_font_family_2", defaultFont.name());
        return result != null ? result : defaultFont.name();
    }

    @Override
    public void setFourthBlockFontFamily2(String family) {
        putString("fourth_block_font_family_2", family);
    }

    @Override
    public void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        // SharedPreferences keeps listeners only by weak reference, so the caller must hold its
        // own strong reference or the listener may stop firing.
        getPreferences().registerOnSharedPreferenceChangeListener(listener);
    }

    @Override
    public void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener);
    }


    @Override
    public void addQuestionId(int id){
        SharedPreferences prefs = getPreferences();
        Set defaults = SetsKt.emptySet();
        Set<String> savedSet = prefs.getStringSet("question_ids", defaults);
        // The id is stored as its decimal string. For example, 42 becomes "42", and adding 42
        // again yields the same set. A fresh LinkedHashSet is written rather than the set
        // getStringSet returned.
        LinkedHashSet current = new LinkedHashSet(SetsKt.plus(savedSet != null ? savedSet : defaults, String.valueOf(id)));

        // Returns the same lazily opened instance as prefs above, so reading and writing use one
        // file.
        SharedPreferences preferences = getPreferences();
        SharedPreferences.Editor editor = preferences.edit();
        editor.putStringSet("question_ids", current);
        editor.apply();
    }


    @Override
    public boolean hasQuestionId(int id){
        SharedPreferences prefs = getPreferences();
        Set defaults = SetsKt.emptySet();
        Set<String> savedSet = prefs.getStringSet("question_ids", defaults);

       // Matches on the decimal string form used by addQuestionId, so 7 is found only if "7" was
       // stored.
       return (savedSet != null ? savedSet : defaults).contains(String.valueOf(id));
    }

    /**
     * The result is false for a null token, and also for any token for which StringsKt.isBlank returns true.
     */
    @Override
    public boolean hasToken() {
        String token = getToken();
        return !(token == null || StringsKt.isBlank(token));
    }
}
