package api.runner;

import com.google.android.gms.common.api.internal.BasePendingResult;

/**
 * Holds the result whose state the library releases once the holder is garbage collected.
 */
public final class PendingResultReleaser {

    public final BasePendingResult result;

    public PendingResultReleaser(BasePendingResult basePendingResult) {
        this.result = basePendingResult;
    }
}
