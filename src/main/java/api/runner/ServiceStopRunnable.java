package api.runner;

/**
 * Holds the cause code of a suspended connection; the library delivers it to the connection.
 */
public final class ServiceStopRunnable {
    public final int sessionId;

    public ServiceStopRunnable(int sessionId) {
        this.sessionId = sessionId;
    }
}
