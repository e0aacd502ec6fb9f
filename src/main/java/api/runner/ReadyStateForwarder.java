package api.runner;

import android.os.Handler;

/**
 * Moves connection readiness changes onto the client's handler thread as message 1.
 */
public final class ReadyStateForwarder implements ConnectionHelper.ConnectionListener {
    public final ClientManager client;

    public ReadyStateForwarder(ClientManager clientManager) {
        this.client = clientManager;
    }

    @Override
    public final void onChanged(boolean ready) {
        Handler handler = this.client.handler;
        handler.sendMessage(handler.obtainMessage(1, Boolean.valueOf(ready)));
    }
}
