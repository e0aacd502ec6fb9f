package api.runner;

import android.app.AlertDialog;

/**
 * One class serving two uses; which constructor was used decides what key and contextHolder hold
 * for the library code that reads them.
 */
public final class GservicesValueLookup {

    public final Object key;
    public final Object contextHolder;


    public GservicesValueLookup(Object contextHolder, String key) {
        this.contextHolder = contextHolder;
        this.key = key;
    }

    public GservicesValueLookup(ErrorResolutionTask errorResolutionTask, AlertDialog alertDialog) {
        this.key = errorResolutionTask;
        this.contextHolder = alertDialog;
    }
}
