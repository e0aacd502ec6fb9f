/*
 * Base call-screening service that creates a component manager on first request and injects the
 * ScreeningService subclass once in onCreate. That onCreate is final, so subclasses cannot skip
 * the injection.
 */
package com.example.gsm.services;

import android.telecom.CallScreeningService;

import callinfo.ScreeningService_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ScreeningService extends CallScreeningService implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // The second null check under the lock stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ServiceComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final void onCreate() {
        // injected is set before inject runs; a repeated onCreate skips the injection.
        if (!this.injected) {
            this.injected = true;
            ((ScreeningService_GeneratedInjector) generatedComponent()).inject((ScreeningService) this);
        }
        super.onCreate();
    }
}
