package api.runner;

/**
 * Holds the cause code of a suspended connection; the library delivers it to the connection.
 */
public final class SuspendedConnectionCause {
    /**
     * Immutable; the code is fixed when the object is made.
     */
    public final int cause;

    public SuspendedConnectionCause(int cause) {
        this.cause = cause;
    }
}
