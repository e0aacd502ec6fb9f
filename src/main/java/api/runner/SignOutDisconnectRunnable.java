package api.runner;

import api.ApiDefinition;

/**
 * Disconnects a client after sign-out, naming its class in the reason.
 */
public final class SignOutDisconnectRunnable implements Runnable {

    public final SignOutHandler client;

    public SignOutDisconnectRunnable(SignOutHandler handler) {
        this.client = handler;
    }

    @Override
    public final void run() {
        ApiDefinition.Client apiClient = this.client.key.client;
        String className = String.valueOf(apiClient.getClass().getName());
        // The class name is never empty in practice, but an empty one yields the message with a
        // leading space.
        apiClient.disconnect(className.length() == 0 ? new String(" disconnecting because it was signed out.") : className.concat(" disconnecting because it was signed out."));
    }
}
