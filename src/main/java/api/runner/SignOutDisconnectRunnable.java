package api.runner;

/**
 * Stands for the sign-out disconnect step, which runs inside the library.
 */
public final class SignOutDisconnectRunnable {
}
