package app.registry;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.activity.r_2;
import androidx.fragment.app.p0_2;

import checks.Check;

import com.example.gsm3.R;
import com.google.android.gms.internal.measurement.a4_2;
import com.google.android.gms.internal.measurement.b0_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.d0_2;
import com.google.android.gms.internal.measurement.p_2;
import com.google.android.gms.internal.measurement.q_2;
import com.google.android.gms.internal.measurement.v_2;
import com.google.android.gms.internal.measurement.w_2;
import com.google.android.gms.internal.measurement.x;
import com.google.android.gms.internal.measurement.y_2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import keys.MultiClassKey;

import maps.ArrayMap;

import messaging.MessengerClient;

import tasks.PendingResult;
import tasks.ResultContinuation;

/**
 * Holds several unrelated roles. Which constructor ran decides what primary and secondary hold,
 * and each method casts them to match. Calling a method on the wrong kind of instance fails with
 * ClassCastException.
 */
public final class MessageRouter implements ResultContinuation, b0_2 {

    public final Object primary;
    public Object secondary;

    public MessageRouter(int kind) {
        // Any kind other than 3 builds the key cache used by putList. Kind 3 builds the
        // name-to-factory table used by dispatchRequest.
        if (kind != 3) {
            this.primary = new AtomicReference<>();
            this.secondary = new ArrayMap<>();
        } else {
            this.primary = new HashMap();
            this.secondary = new c0_2();
            // A later registration overwrites an earlier one for the same id, so this order
            // decides which factory wins.
            registerFactory(new v_2(0));
            registerFactory(new x(0));
            registerFactory(new y_2(0));
            registerFactory(new y_2(1));
            registerFactory(new y_2(2));
            registerFactory(new v_2(1));
            registerFactory(new x(1));
        }
    }

    public MessageRouter(Context context) {
        Check.notNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        // Package name used by getStringByName to resolve string names.
        this.secondary = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * secondary stays null here; only getKey is usable on this instance.
     */
    public MessageRouter(String str) {
        this.primary = str;
    }

    public MessageRouter(Object obj, Object obj2) {
        this.primary = obj;
        this.secondary = obj2;
    }

    @Override
    public p0_2 a(p_2 value) {
        p0_2 child = ((p0_2) primary).k();
        child.o((String) secondary, value);
        return child;
    }

    public String getStringByName(String str) {
        Resources resources = (Resources) this.primary;
        int identifier = resources.getIdentifier(str, "string", (String) secondary);
        // getIdentifier returns 0 when no such string exists; that case returns null instead of
        // throwing.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    public void putList(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, List list) {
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

    @Override
    public Object dispatchResult(PendingResult task) {
        MessengerClient client = (MessengerClient) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        // Throws NullPointerException when no client was supplied.
        client.getClass();
        if (task.isSuccessful()) {
            Bundle bundle2 = (Bundle) task.getResult();
            // Only a successful result containing the messenger key resends the stored bundle. Any
            // other outcome is returned unchanged.
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                task = client.send(bundle).continueWithTask(Runnable::run, r_2.f0);
            }
        }
        return task;
    }

    public p_2 dispatchRequest(p0_2 scope, p_2 value) {
        a4_2.c(scope);
        if (value instanceof q_2) {
            q_2 material3Icons = (q_2) value;
            ArrayList arrayList = material3Icons.o;
            Map map = (Map) this.primary;
            String str = material3Icons.n;
            // Names without a registered factory fall through to the default handler held in
            // secondary.
            w_2 handler = map.containsKey(str) ? (w_2) map.get(str) : (c0_2) this.secondary;
            return handler.a(str, scope, arrayList);
        }
        return value;
    }

    public void registerFactory(w_2 factory) {
        ArrayList arrayList = (ArrayList) factory.a;
        for (Iterator it = arrayList.iterator(); it.hasNext();) {
            d0_2 entry = (d0_2) it.next();
            // Keys are the entry number as decimal text, so 12 becomes "12". This is the form
            // dispatchRequest looks up.
            String obj = Integer.valueOf(entry.n).toString();
            ((Map) this.primary).put(obj, factory);
        }
    }
}
