/*
 * Builds the application's GsmComponent. builder() returns a Builder, which stores the
 * ApplicationContextModule it is given, and build() wraps that module in an AppModule that it
 * passes to the component.
 */
package com.example.gsm;

import app.di.GsmComponent;
import app.modules.AppModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

/**
 * Builds the application component (GsmComponent) around the application's context module.
 */
public final class DaggerApplicationComponent {
    /**
     * Private, so the only way in is builder().
     */
    private DaggerApplicationComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApplicationContextModule applicationContextModule;

        public Builder applicationContextModule(ApplicationContextModule module) {
            this.applicationContextModule = module;
            return this;
        }

        /**
         * Uses the module last set on this Builder; each call creates a fresh AppModule and
         * GsmComponent.
         */
        public GsmComponent build() {
            return new GsmComponent(new AppModule(applicationContextModule));
        }
    }
}
