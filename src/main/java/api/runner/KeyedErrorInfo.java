package api.runner;

import checks.Checks;
import core.ConnectionError;

/**
 * Pairs a connection error with an error code; the error must not be null.
 */
public final class KeyedErrorInfo {
    public final ConnectionError apiKey;
    public final int errorCode;

    public KeyedErrorInfo(ConnectionError connectionError, int errorCode) {
        Checks.notNull(connectionError);
        this.apiKey = connectionError;
        this.errorCode = errorCode;
    }
}
