package api.runner;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Releases the result's held state once this holder is garbage collected.
 */
public final class PendingResultReleaser {

    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult basePendingResult) {
        this.result = basePendingResult;
    }

    @Override
    public final void finalize() throws Throwable {
        BasePendingResult.h(this.result.e);
        super.finalize();
    }
}
