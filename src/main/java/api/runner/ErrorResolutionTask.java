/*
 * Runnable that carries a KeyedErrorInfo, which pairs a connection error with its code, as the
 * resolution it refers to.
 */
package api.runner;

public final class ErrorResolutionTask implements Runnable {
    public final KeyedErrorInfo resolution;

    public ErrorResolutionTask(ErrorDialogHelper errorDialogHelper, KeyedErrorInfo keyedErrorInfo) {
        this.resolution = keyedErrorInfo;
    }

    @Override
    public final void run() {
        throw null;
    }
}
