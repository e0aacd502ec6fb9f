/*
 * The fragment-level Hilt component, built over an ActivityComponentImpl. It injects every listed
 * fragment and dialog, and each inject method sets that fragment's fields straight from the app
 * component. Every target gets a ThemeManager. MenuFragment, SettingsFragment and
 * CallInformationDialog also get the shared preferences. The view-model factory is taken from the
 * activity component, so fragments and their activity build view models the same way.
 */
package app.di

import androidx.fragment.app.Fragment
import app.ui.fragment.SupportFragmentInjector
import app.ui.fragment.WriteUsFragmentInjector
import com.example.gsm.ui.support.SupportFragment
import com.example.gsm.ui.support.WriteUsFragment
import com.example.gsm.ui.tariff_plans.BalanceDialog
import com.example.gsm.ui.tariff_plans.TariffPlansFragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import app.calldetails.CallDetailsInjector
import base.CallHistoryFragmentInjector
import com.example.gsm.ui.call_details.CallInformationDialog
import com.example.gsm.ui.call_history.CallHistoryFragment
import com.example.gsm.ui.exceptions.ExceptionsDialog
import com.example.gsm.ui.exceptions.PhoneNumberDialog
import dialog.ExceptionsDialogInjector
import dialog.PhoneNumberDialogInjector
import com.example.gsm.ui.change_password.ChangePasswordFragment
import s3.ChangePasswordFragmentInjector
import app.menu.MenuFragmentInjector
import app.settings.dialog.ColorPickerInjector
import app.settings.dialog.EditTextDialogInjector
import app.settings.dialog.ListOptionsDialogInjector
import app.settings.dialog.SettingsFragmentInjector
import com.example.gsm.ui.menu.MenuFragment
import com.example.gsm.ui.settings.ColorPickerDialogFragment
import com.example.gsm.ui.settings.EditTextDialogFragment
import com.example.gsm.ui.settings.ListOptionsDialogFragment
import com.example.gsm.ui.settings.SettingsFragment
import tariffobserve.TariffPlansInjector

/**
 * The fragment component, one per fragment instance, so it is its own builder. It injects the
 * fragments and dialogs and gives them their activity's view-model factory.
 */
class FragmentComponentImpl(val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder,
    FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ExceptionsDialogInjector, PhoneNumberDialogInjector, CallHistoryFragmentInjector, CallDetailsInjector, MenuFragmentInjector, SettingsFragmentInjector, EditTextDialogInjector, ListOptionsDialogInjector, ColorPickerInjector, SupportFragmentInjector, WriteUsFragmentInjector, TariffPlansInjector, ChangePasswordFragmentInjector {

    /**
     * Shortcut to the app component, read once at construction from the activity component.
     */
    val component = activityComponent.component

    /**
     * The fragment argument is ignored, so a new component is needed for each fragment.
     */
    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

    override fun build(): FragmentComponent = this

    /**
     * This delegates to the activity component, which builds a new factory on each call.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    /**
     * Each inject method makes its own ThemeManager from the same shared preferences, so no two
     * fragments share an instance.
     */
    override fun inject(dialog: ExceptionsDialog) {
        dialog.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    override fun inject(dialog: PhoneNumberDialog) {
        dialog.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * CallHistoryFragment gets only the theme; its adapter takes the ThemeManager from here.
     */
    override fun inject(fragment: CallHistoryFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * This dialog also gets the raw preferences, next to the theme.
     */
    override fun injectFragment(fragment: CallInformationDialog) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
        fragment.sharedPrefs = component.sharedPrefs.get()
    }

    override fun inject(fragment: SupportFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    override fun inject(fragment: WriteUsFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * TariffPlansFragment gets only the ThemeManager.
     */
    override fun inject(fragment: TariffPlansFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    override fun inject(dialog: BalanceDialog) {
        dialog.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * The preferences and the ThemeManager come from the same provider, so the theme reads the
     * values the menu writes.
     */
    override fun inject(menuFragment: MenuFragment) {
        menuFragment.sharedPrefs = component.sharedPrefs.get()
        menuFragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * SettingsFragment gets the same pair as MenuFragment.
     */
    override fun injectSettingsFragment(fragment: SettingsFragment) {
        fragment.sharedPrefs = component.sharedPrefs.get()
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * The three settings dialogs each get only a ThemeManager.
     */
    override fun injectEditTextDialogFragment(fragment: EditTextDialogFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    override fun injectListOptionsDialogFragment(fragment: ListOptionsDialogFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    override fun injectColorPickerDialogFragment(fragment: ColorPickerDialogFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    /**
     * ChangePasswordFragment gets only a ThemeManager.
     */
    override fun inject(fragment: ChangePasswordFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }
}
