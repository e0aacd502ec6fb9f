/*
 * Per-thread value whose starting value depends on kind: kind 0 gives Boolean.FALSE, and any other
 * kind gives Long 0.
 */
package api.runner;

public final class FlagThreadLocal extends ThreadLocal {

    public final int defaultKind;

    public FlagThreadLocal(int kind) {
        this.defaultKind = kind;
    }

    @Override
    public final Object initialValue() {
        return this.defaultKind != 0 ? Long.valueOf(0L) : Boolean.FALSE;
    }
}
