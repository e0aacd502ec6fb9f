/*
 * Two-field holder whose meaning depends on the constructor used. The Context constructor gives a
 * resource lookup by string name, and kinds other than 3 give a MultiClassKey-to-List cache. The
 * String constructor gives a plain key, and the two-argument constructor stores any pair. Each
 * accessor casts its field to the type it expects, so calling one that does not match the
 * constructor used throws ClassCastException.
 */
package app.registry;

import android.content.Context;
import android.content.res.Resources;

import com.google.android.gms.common.internal.Preconditions;

import com.example.gsm3.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;

import androidx.collection.ArrayMap;

public final class MessageRouter {

    public final Object primary;
    public Object secondary;

    public MessageRouter(int kind) {
        // Any kind other than 3 builds the key cache used by putList. Kind 3 builds an empty
        // name-to-factory table.
        if (kind != 3) {
            this.primary = new AtomicReference<>();
            this.secondary = new ArrayMap<>();
        } else {
            this.primary = new HashMap();
        }
    }

    public MessageRouter(Context context) {
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        // The package name comes from a known string resource, so getStringByName searches the
        // package that contains that resource.
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    public MessageRouter(String key) {
        this.primary = key;
    }

    public MessageRouter(Object primary, Object secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    public String getStringByName(String name) {
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(name, "string", (String) secondary);
        // getIdentifier returns 0 when no string of that name exists in the package, and that case
        // returns null instead of letting getString throw.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public void putList(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List list) {
        // Writers lock on the ArrayMap itself, because it has no internal synchronization. Only
        // the non-3 kinds set it, so any other construction fails the cast here.
        synchronized (((ArrayMap) this.secondary)) {
            ((ArrayMap) this.secondary).put(new MultiClassKey(dataClass, resourceClass, transcodeClass), list);
        }
    }

    public String getKey() {
        return (String) primary;
    }

    public Map getMap() {
        return (Map) secondary;
    }
}
