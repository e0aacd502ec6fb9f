/*
 * The activity-level Hilt component, built over the app component GsmComponent. It injects
 * MainActivity and AuthActivity, builds the view-model factory from ViewModelComponentImpl, and
 * creates a FragmentComponentImpl that points back to it for each fragment.
 */
package app.di

import android.app.Activity
import com.example.gsm.ui.MainActivity
import com.example.gsm.ui.MainActivity_GeneratedInjector
import com.example.gsm.ui.auth.AuthActivity
import com.example.gsm.ui.auth.AuthActivity_GeneratedInjector
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.GeneratedComponent

/**
 * The activity component, one per activity instance, so it is its own builder. It injects the
 * activities, gives them the view-model factory and makes the components of their fragments.
 */
class ActivityComponentImpl(val component: GsmComponent) : ActivityComponentBuilder,
    ActivityComponent, GeneratedComponent, DefaultViewModelFactories.ActivityEntryPoint,
    FragmentComponentManager.FragmentComponentBuilderEntryPoint, MainActivity_GeneratedInjector,
    AuthActivity_GeneratedInjector {

    /**
     * The activity argument is ignored. Because this object is the builder, each activity needs
     * its own component.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder = this

    override fun build(): ActivityComponent = this

    /**
     * A new factory is made on each call, from the view-model keys and a builder over the app
     * component.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(
            ViewModelComponentImpl.KEYS,
            ViewModelComponentImpl.Builder(component)
        )

    /**
     * Each call makes a new fragment component holding this activity component.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentComponentImpl(this)

    override fun injectMainActivity(activity: MainActivity) {
        // Each injection builds a new ThemeManager over the shared preferences; no instance is
        // shared.
        activity.themeManager = ThemeManager(component.sharedPrefs.get())
    }

    override fun injectAuthActivity(activity: AuthActivity) {
        // AuthActivity also gets the sign-in client and the raw preferences, and both come from
        // providers of the app component.
        activity.googleSignInClient = component.signInClient.get()
        activity.sharedPrefs = component.sharedPrefs.get()
        activity.themeManager = ThemeManager(component.sharedPrefs.get())
    }
}
