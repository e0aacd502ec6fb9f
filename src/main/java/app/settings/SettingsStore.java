/*
 * Defines the typed settings contract that the rest of the app reads and writes, with
 * SharedPreferencesStore in this package as its implementation. It groups the sign-in token and
 * email, the call-processing mode with its list of excepted phone numbers, the floating window's
 * look, size and position, and the title, font and colour settings of four text blocks. It also
 * covers a set of question ids and change listeners. Each getter returns a usable default when
 * nothing is stored, so callers need no set-up call before reading.
 */
package app.settings;

import android.content.SharedPreferences;

import java.util.Set;

/**
 * Typed contract for application settings backed by SharedPreferences.
 */
public interface SettingsStore {

    String getToken();

    void setToken(String token);

    /**
     * In SharedPreferencesStore this wipes every key in the backing file, not just the token and
     * email, so call settings, phone exceptions, UI customisation and question ids all return to
     * their getter defaults afterwards.
     */
    void clear();

    String getEmail();

    void setEmail(String email);

    // ========== Настройки вызовов (Calls Settings) ==========

    boolean isNotPhoneException(String phone);

    /**
     * Both flags are derived from getProcessCallType: 1 enables incoming only, 2 outgoing only, 3
     * both, and any other number enables neither.
     */
    boolean isOutgoingCallsProcessed();

    boolean isIncomingCallsProcessed();

    int getProcessCallType();

    void setProcessCallType(int value);

    /**
     * Entries are numbers after PhoneNumberFormatter.format has been applied by
     * add/removePhoneException, and isNotPhoneException formats its argument the same way before
     * the lookup.
     */
    Set<String> getPhoneExceptions();

    void addPhoneException(String phone);

    void removePhoneException(String phone);

    /**
     * A plain stored counter; nothing in this contract increments it, so callers own the
     * read-modify-write.
     */
    int getCallsCount();

    void setCallsCount(int value);

    // сохранение ссылки на файл задаваемого пользователем фона.
    String getCustomBackgroundPath();

    void setCustomBackgroundPath(String path);

    // ========== ЦВЕТА HEX ==========
    boolean isCustomColorEnabled();

    // ========== Обратный звонок (Call Back) ==========

    String getCallPhone();

    void setCallPhone(String phone);

    // ========== Кастомизация UI (UI Customization) ==========

    String getFloatingWindowBorderColor();

    void setFloatingWindowBorderColor(String color);

    /**
     * In SharedPreferencesStore the alpha is capped at 100 when written and again when read, with
     * no lower bound applied.
     */
    int getFloatingWindowBorderAlpha();

    void setFloatingWindowBorderAlpha(int alpha);

    String getMenuBackgroundColor();

    void setMenuBackgroundColor(String color);

    String getMenuFontColor();

    void setMenuFontColor(String color);

    String getFloatingWindowSize();

    void setFloatingWindowSize(String size);

    /**
     * When nothing is stored, width and height default to fractions of the current display size
     * rather than to fixed numbers.
     */
    int getFloatingWindowWidth();

    void setFloatingWindowWidth(int width);

    int getFloatingWindowHeight();

    void setFloatingWindowHeight(int height);

    int getFloatingWindowX();

    void setFloatingWindowX(int x);

    int getFloatingWindowY();

    void setFloatingWindowY(int y);

    /**
     * Stored as a string, and getUiTheme parses it back with Integer.parseInt.
     */
    void setUiTheme(int value);

    int getUiTheme();

    boolean isFloatingWindowAddException();

    int getCloseFloatingWindow();

    void setCloseFloatingWindow(int value);

    // тип масштабирования фонового изображения
    String getBackgroundScaleType();

    void setBackgroundScaleType(String type);

    boolean isFloatingWindowTranslation();


    // ========== Шрифты блока 1 ==========
    String getFirstBlockFontSize();

    void setFirstBlockFontSize(String size);

    String getFirstBlockFontFamily();

    void setFirstBlockFontFamily(String fontFamily);

    String getFirstBlockFontType();

    void setFirstBlockFontType(String fontType);

    String getFirstBlockFontColor();

    void setFirstBlockFontColor(String color);

    // ========== БЛОК текст 2 ==========

    String getSecondBlockTitle();

    void setSecondBlockTitle(String title);

    String getSecondBlockFontType1();

    void setSecondBlockFontType1(String fontType);

    String getSecondBlockFontColor1();

    void setSecondBlockFontColor1(String color);

    String getSecondBlockFontSize1();

    void setSecondBlockFontSize1(String size);

    String getSecondBlockFontFamily1();

    void setSecondBlockFontFamily1(String family);

    String getSecondBlockFontType2();

    void setSecondBlockFontType2(String fontType);

    String getSecondBlockFontColor2();

    void setSecondBlockFontColor2(String color);

    String getSecondBlockFontSize2();

    void setSecondBlockFontSize2(String size);

    String getSecondBlockFontFamily2();

    void setSecondBlockFontFamily2(String family);

    // ========== 3 БЛОК 3 ==========

    String getThirdBlockTitle();

    void setThirdBlockTitle(String title);

    String getThirdBlockFontSize();

    void setThirdBlockFontSize(String size);

    String getThirdBlockFontFamily();

    void setThirdBlockFontFamily(String fontFamily);

    String getThirdBlockFontType();

    void setThirdBlockFontType(String fontType);

    String getThirdBlockFontColor();

    void setThirdBlockFontColor(String color);

    // ========== ВАЖНЫЕ ТЕГИ БЛОК 3 ==========

    String getThirdBlockImportantTagsColor();

    void setThirdBlockImportantTagsColor(String color);

    // ========== 4 БЛОК ==========

    String getFourthBlockTitle();

    void setFourthBlockTitle(String title);

    String getFourthBlockFontType1();

    void setFourthBlockFontType1(String fontType);

    String getFourthBlockFontColor1();

    void setFourthBlockFontColor1(String color);

    String getFourthBlockFontSize1();

    void setFourthBlockFontSize1(String size);

    String getFourthBlockFontFamily1();

    void setFourthBlockFontFamily1(String family);

    String getFourthBlockFontType2();

    void setFourthBlockFontType2(String fontType);

    String getFourthBlockFontColor2();

    void setFourthBlockFontColor2(String color);

    String getFourthBlockFontSize2();

    void setFourthBlockFontSize2(String size);

    String getFourthBlockFontFamily2();

    void setFourthBlockFontFamily2(String family);

    /** Registers a listener for preference changes. */
    void registerPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener l);

    /** Removes a previously registered preference listener. */
    void unregisterPreferenceListener(SharedPreferences.OnSharedPreferenceChangeListener l);
    /**
     * Ids are kept as their decimal strings in one string set, so adding the same id twice leaves
     * one entry.
     */
    void addQuestionId(int id);
    boolean hasQuestionId(int id);
    /**
     * True only when a token is stored and it is not blank.
     */
    boolean hasToken();
}
