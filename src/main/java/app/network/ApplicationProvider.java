/*
 * Never instantiated, because the constructor is private. getApplication hands the module's
 * ApplicationContextModule to Hilt's factory, which returns the Application that view model
 * constructors receive.
 */
package app.network;

import android.app.Application;

import app.modules.AppModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;

/**
 * The Application of the application component's module.
 */
public final class ApplicationProvider {
    private ApplicationProvider() {
    }

    public static Application getApplication(AppModule module) {
        return ApplicationContextModule_ProvideApplicationFactory.provideApplication(module.applicationContextModule);
    }
}
