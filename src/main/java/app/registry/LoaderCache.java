package app.registry;

import decode.DecodePath;
import decode.DecodePathGroup;
import keys.MultiClassKey;
import maps.ArrayMap;
import transcode.DefaultHandler;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

public final class LoaderCache {

    /**
     * Shared fallback that put stores when no group is given: one path, every class is Object, and
     * there are no decoders.
     */
    public static final DecodePathGroup<?, ?, ?> DEFAULT_LOADER = new DecodePathGroup<Object, Object, Object>(
            Object.class,
            Object.class,
            Object.class,
            Collections.singletonList(
                    new DecodePath<Object, Object, Object>(
                            Object.class,
                            Object.class,
                            Object.class,
                            Collections.emptyList(),
                            new DefaultHandler(),
                            null)),
            null);

    public final AtomicReference<MultiClassKey> lastKey = new AtomicReference<>();
    public final ArrayMap<MultiClassKey, DecodePathGroup<?, ?, ?>> cache = new ArrayMap<>();

    /** Stores {@link #DEFAULT_LOADER} when {@code group} is null. */
    public final void put(Class<?> dataClass,
             Class<?> decodeResourceClass,
             Class<?> transcodeClass,
             DecodePathGroup<?, ?, ?> group) {
        // Writes lock on the map instance itself, so any other code touching cache has to lock on
        // the same object.
        synchronized (cache) {
            cache.put(
                    new MultiClassKey(dataClass, decodeResourceClass, transcodeClass),
                    group == null ? DEFAULT_LOADER : group);
        }
    }
}
