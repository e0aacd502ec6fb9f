/*
 * Base Application that builds the app-wide Dagger component through its component manager. It
 * injects the GSMApp subclass in onCreate, before Application.onCreate runs, so injected fields
 * are set before the subclass body continues.
 */
package com.example.gsm;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;

import di.GSMApp_GeneratedInjector;

public abstract class Hilt_GSMApp extends Application implements GeneratedComponentManager {
    /**
     * The manager calls this supplier to build the component, with this Application as the context
     * module's context.
     */
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public final Object get() {
            return DaggerApplicationComponent.builder().applicationContextModule(new ApplicationContextModule(Hilt_GSMApp.this)).build();
        }
    });
    public boolean injected = false;

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate call from injecting a second time.
        if (!this.injected) {
            this.injected = true;
            ((GSMApp_GeneratedInjector) generatedComponent()).inject((GSMApp) this);
        }
        super.onCreate();
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManager.generatedComponent();
    }
}
