package api.runner;

/**
 * Concrete dialog callback with no additions.
 */
public final class ErrorDialogHelper extends ErrorDialogCallback {
}
