package callinfo;

import com.example.gsm.services.ScreeningService;

/**
 * Cast target of the service component in Hilt_ScreeningService.
 */
public interface ScreeningService_GeneratedInjector {
    /**
     * Called with the service instance to set its injected fields.
     */
    void inject(ScreeningService service);
}
