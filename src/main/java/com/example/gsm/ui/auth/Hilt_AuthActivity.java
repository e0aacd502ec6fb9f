package com.example.gsm.ui.auth;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import inject.ContextInjectionListener;

/**
 * Базовый класс активности авторизации, лениво создающий менеджер компонентов Dagger.
 */
public abstract class Hilt_AuthActivity extends AppCompatActivity implements GeneratedComponentManager {
    /**
     * Stays null until the first generatedComponent() call and is created at most once; volatile lets the unlocked
     * first check see a fully built manager.
     */
    public volatile ActivityComponentManager componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_AuthActivity() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // runs.
        addOnContextAvailableListener(
                new ContextInjectionListener(this)

        );
    }

    /**
     * Возвращает компонент Dagger; менеджер компонентов создаётся при первом обращении
     * (двойная проверка с блокировкой).
     **/
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory from super instead of replacing it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
