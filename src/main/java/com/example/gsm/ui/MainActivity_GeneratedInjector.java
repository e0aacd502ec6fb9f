package com.example.gsm.ui;

/**
 * Cast target of the activity component in ContextAvailableListener.
 */
public interface MainActivity_GeneratedInjector {
    /**
     * Sets the activity's injected fields when called with the activity instance.
     */
    void injectMainActivity(MainActivity activity);
}
