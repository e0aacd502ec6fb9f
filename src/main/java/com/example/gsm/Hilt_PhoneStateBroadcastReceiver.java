/*
 * Base receiver that injects the PhoneStateBroadcastReceiver subclass on its first onReceive,
 * taking the component from the application. Injection is double-checked under the lock, so
 * concurrent first deliveries inject only once, and later calls skip the lock by reading the
 * volatile flag.
 */
package com.example.gsm;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import dagger.hilt.android.internal.Contexts;
import dagger.hilt.internal.GeneratedComponentManager;

import di.PhoneStateBroadcastReceiver_GeneratedInjector;

public abstract class Hilt_PhoneStateBroadcastReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object lock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!this.injected) {
            synchronized (this.lock) {
                if (!this.injected) {
                    Application application = Contexts.getApplication(context.getApplicationContext());
                    boolean hasComponent = application instanceof GeneratedComponentManager;
                    Object[] formatArgs = {application.getClass()};
                    // An application without a generated component raises IllegalArgumentException
                    // naming its class, and injected stays false, so the next delivery tries
                    // again.
                    if (hasComponent) {
                        ((PhoneStateBroadcastReceiver_GeneratedInjector) ((GeneratedComponentManager) application).generatedComponent()).inject((PhoneStateBroadcastReceiver) this);
                        // Set only after inject returns, so a failing inject is retried on the
                        // next call.
                        this.injected = true;
                    } else {
                        throw new IllegalArgumentException(String.format("Hilt BroadcastReceiver must be attached to an @AndroidEntryPoint Application. Found: %s", formatArgs));
                    }
                }
            }
        }
    }
}
