/*
 * Base service that creates its component manager on first request and injects the FloatingWindow
 * subclass once in onCreate, before Service.onCreate runs.
 */
package com.example.gsm.services;

import android.app.Service;

import callinfo.FloatingWindow_GeneratedInjector;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_FloatingWindow extends Service implements GeneratedComponentManager {
    public volatile ServiceComponentManager componentManager;
    public final Object lock = new Object();
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field makes concurrent callers share a single
        // manager.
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
    public void onCreate() {
        // The flag is set before injecting, so a failing inject is not retried.
        if (!this.injected) {
            this.injected = true;
            ((FloatingWindow_GeneratedInjector) generatedComponent()).inject((FloatingWindow) this);
        }
        super.onCreate();
    }
}
