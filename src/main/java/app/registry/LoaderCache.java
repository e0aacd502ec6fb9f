/*
 * Thread-safe cache from (data, decode, transcode) class triples to LoadPath. A null path is
 * stored as the shared DEFAULT_LOADER, so no stored value is ever null.
 */
package app.registry;

import androidx.collection.ArrayMap;
import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderCache {

    /**
     * Shared fallback that put stores when no loadPath is given: one path, every class is Object, and
     * there are no decoders.
     */
    public static final LoadPath<?, ?, ?> DEFAULT_LOADER = new LoadPath<Object, Object, Object>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath<Object, Object, Object>(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new UnitTranscoder(),
                            null)),
            null);

    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> cache = new ArrayMap<>();

    /** Stores {@link #DEFAULT_LOADER} when {@code loadPath} is null. */
    public final void put(Class<?> dataClass,
             Class<?> decodeResourceClass,
             Class<?> transcodeClass,
             LoadPath<?, ?, ?> loadPath) {
        // ArrayMap has no internal synchronization, so writers lock on the map itself.
        // MultiClassKey compares all three classes, so putting the same triple again replaces the
        // earlier path.
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, decodeResourceClass, transcodeClass),
                    loadPath == null ? DEFAULT_LOADER : loadPath);
        }
    }
}
