package api.runner;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.fragment.app.p0_2;

import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.b4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.z3_2;

import java.util.HashMap;
import java.util.Map;

/**
 * One class serving two uses; which constructor was used decides what key and contextHolder hold
 * and which method may be called.
 */
public final class GservicesValueLookup implements b0_2 {

    public final Object key;
    public final Object contextHolder;


    public GservicesValueLookup(Object contextHolder, String str) {
        this.contextHolder = contextHolder;
        this.key = str;
    }

    public GservicesValueLookup(ErrorResolutionTask errorResolutionTask, AlertDialog alertDialog) {
        this.key = errorResolutionTask;
        this.contextHolder = alertDialog;
    }

    /**
     * Only valid after the (Object, String) constructor; reads a string value, caching results per
     * name.
     */
    public final Object lookupValue() {
        k4_2 source = (k4_2) this.contextHolder;
        String name = (String) this.key;
        ContentResolver contentResolver = source.a.getContentResolver();
        Uri uri = b4_2.a;
        Object version;
        String value;
        // First use creates the cache and registers an observer; a set flag means content changed,
        // so every cache is cleared and a new version token issued.
        synchronized (b4_2.class) {
            if (b4_2.e == null) {
                b4_2.d.set(false);
                b4_2.e = new HashMap(16, 1.0f);
                b4_2.j = new Object();
                contentResolver.registerContentObserver(b4_2.a, true, new z3_2());
            } else if (b4_2.d.getAndSet(false)) {
                b4_2.e.clear();
                b4_2.f.clear();
                b4_2.g.clear();
                b4_2.h.clear();
                b4_2.i.clear();
                b4_2.j = new Object();
            }
            // The version token lets b4_2.a discard a value fetched before the cache was cleared.
            version = b4_2.j;
            value = null;
            // A cached null still counts as a hit and returns null without querying.
            if (b4_2.e.containsKey(name)) {
                String cached = (String) b4_2.e.get(name);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            int length = b4_2.k.length;
        }
        // Queried outside the lock so a slow provider does not block other lookups.
        Cursor query = contentResolver.query(b4_2.a, null, null, new String[]{name}, null);
        if (query != null) {
            String result;
            try {
                // A missing row is cached as null so later lookups skip the query.
                if (!query.moveToFirst()) {
                    b4_2.a(name, version, null);
                    return value;
                }
                result = query.getString(1);
            } finally {
                query.close();
            }
            if (result != null && result.equals(null)) {
                result = null;
            }
            b4_2.a(name, version, result);
            if (result != null) {
                value = result;
            }
            return value;
        }
        return value;
    }

    @Override
    public final p0_2 a(p_2 props) {
        p0_2 copy = ((p0_2) this.contextHolder).k();
        String str = (String) this.key;
        copy.o(str, props);
        ((Map) copy.d).put(str, Boolean.TRUE);
        return copy;
    }
}
