package api.runner;

/**
 * Delivers a stop for one session id to the connection when run.
 */
public final class ServiceStopRunnable implements Runnable {
    public final ClientConnection client;
    public final int sessionId;

    public ServiceStopRunnable(ClientConnection clientConnection, int sessionId) {
        this.client = clientConnection;
        this.sessionId = sessionId;
    }

    @Override
    public final void run() {
        this.client.onStop(this.sessionId);
    }
}
