/*
 * Holds Hilt's ApplicationContextModule in a public field, so ApplicationProvider can read it.
 * getContext asks the Hilt factory for the context on each call rather than storing it.
 */
package app.modules;

import android.content.Context;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

/**
 * The application component's module: gives the application context to the providers.
 */
public final class AppModule {
    public final ApplicationContextModule applicationContextModule;

    public AppModule(ApplicationContextModule applicationContextModule) {
        this.applicationContextModule = applicationContextModule;
    }

    public Context getContext() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }
}
