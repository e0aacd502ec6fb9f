package app.di

import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.internal.GeneratedComponent
import com.example.gsm.ui.change_password.ChangePasswordFragment
import s3.ChangePasswordFragmentInjector

/**
 * The fragment component, one per fragment instance, so it is its own builder. It injects the
 * fragments and dialogs and gives them their activity's view-model factory.
 */
class FragmentComponentImpl(val activityComponent: ActivityComponentImpl) : FragmentComponentBuilder,
    FragmentComponent, GeneratedComponent, DefaultViewModelFactories.FragmentEntryPoint,
    ChangePasswordFragmentInjector {

    val component = activityComponent.component

    override fun fragment(fragment: Fragment): FragmentComponentBuilder = this

    override fun build(): FragmentComponent = this

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityComponent.getHiltInternalFactoryFactory()

    override fun inject(fragment: ChangePasswordFragment) {
        fragment.themeManager = ThemeManager(component.sharedPrefs.get())
    }
}
