package di;

import com.example.gsm.GSMApp;

/**
 * Cast target of the application component in Hilt_GSMApp; injects the application once.
 */
public interface GSMApp_GeneratedInjector {
    /**
     * Fills the injected fields of the given application instance.
     */
    void inject(GSMApp app);
}
