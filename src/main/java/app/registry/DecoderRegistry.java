package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class DecoderRegistry {

    /**
     * Keys in first-registration order; none appears twice.
     */
    public final ArrayList keys = new ArrayList();
    /**
     * Maps each key to its mutable list of DecoderEntry; the synchronized methods below read and
     * write it.
     */
    public final HashMap entriesByKey = new HashMap();

    /**
     * Walks keys in first-registration order and returns each target class once, in first-seen
     * order. An entry matches when dataClass is a subtype of its source and its target is a subtype
     * of resourceClass.
     */
    public final synchronized ArrayList findResourceClasses(Class dataClass, Class resourceClass) {
        ArrayList result = new ArrayList();
        for (String key : (ArrayList<String>) this.keys) {
            List list = (List) this.entriesByKey.get(key);
            if (list == null) {
                continue;
            }
            for (DecoderEntry entry : (List<DecoderEntry>) list) {
                // Example: an entry from InputStream to BitmapDrawable matches a query for
                // FileInputStream data and the Drawable resource class.
                if (entry.dataClass.isAssignableFrom(dataClass)
                        && resourceClass.isAssignableFrom(entry.resourceClass)
                        && !result.contains(entry.resourceClass)) {
                    result.add(entry.resourceClass);
                }
            }
        }
        return result;
    }

    /** Returns the live list stored for this key, creating it once (same list instance for later adds). */
    public final synchronized List<DecoderEntry<?, ?>> getOrCreateEntries(String key) {
        // Each key is listed once, so lookup order follows first registration.
        if (!this.keys.contains(key)) {
            this.keys.add(key);
        }
        List list = (List) this.entriesByKey.get(key);
        if (list == null) {
            list = new ArrayList();
            this.entriesByKey.put(key, list);
        }
        return list;
    }

    public static final class DecoderEntry<T, R> {
        public final Class<R> resourceClass;
        public final ResourceDecoder<T, R> decoder;
        public final Class<T> dataClass;
        public DecoderEntry(Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }
    }
}
