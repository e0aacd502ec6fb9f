package com.example.gsm.ui.auth;

/**
 * Cast target of the activity component in ContextInjectionListener.
 */
public interface AuthActivity_GeneratedInjector {
    /**
     * Sets the activity's injected fields when called with the activity instance.
     */
    void injectAuthActivity(AuthActivity activity);
}
