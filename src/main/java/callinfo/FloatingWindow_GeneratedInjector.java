package callinfo;

import com.example.gsm.services.FloatingWindow;

/**
 * Cast target of the service component in Hilt_FloatingWindow.
 */
public interface FloatingWindow_GeneratedInjector {
    /**
     * Called with the service instance to set its injected fields.
     */
    void inject(FloatingWindow service);
}
