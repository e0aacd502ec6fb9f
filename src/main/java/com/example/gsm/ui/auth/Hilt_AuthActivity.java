package com.example.gsm.ui.auth;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.m0_2;

import inject.ContextInjectionListener;

/**
 * Базовый класс активности авторизации, лениво создающий менеджер компонентов Dagger.
 */
public abstract class Hilt_AuthActivity extends AppCompatActivity implements u8.b_2 {
    /**
     * Stays null until the first f() call and is created at most once; volatile lets the unlocked
     * first check see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.a_2 componentManager;

    public final Object lock = new Object();

    public boolean injected = false;

    public Hilt_AuthActivity() {
        // Registered in the constructor so injection is hooked up before any lifecycle callback
        // runs.
        A(
                new ContextInjectionListener(this)

        );
    }

    /**
     * Возвращает компонент Dagger; менеджер компонентов создаётся при первом обращении
     * (двойная проверка с блокировкой).
     **/
    @Override
    public final Object f() {
        if (componentManager == null) {
            synchronized (lock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.a_2(this);
                }
            }
        }

        return componentManager.f();
    }

    @Override
    public final m0_2.b_2 n() {
        // Wraps the default factory from super instead of replacing it.
        return r8.a_2.a(this, super.n());
    }
}
