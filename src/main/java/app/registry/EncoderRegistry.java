/*
 * Ordered list of type-to-encoder pairs. The lookup returns the encoder of the first entry whose
 * type equals the requested class or is a supertype of it, and null when none matches.
 */
package app.registry;

import com.bumptech.glide.load.ResourceEncoder;

import java.util.ArrayList;

public final class EncoderRegistry {

    public final ArrayList entries = new ArrayList();

    public EncoderRegistry() {
    }

    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final ResourceEncoder<T> encoder;
        public EncoderEntry(Class<T> type, ResourceEncoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }

    public synchronized <Z> ResourceEncoder<Z> getEncoder(Class<Z> resourceClass) {

        int index = 0;
        int count = 0;

        count = entries.size();
        for (index = 0; index < count; index++) {
            EncoderEntry entry = (EncoderEntry) entries.get(index);
            // isAssignableFrom matches supertypes, so order decides the result: an earlier entry
            // for Object would answer every request before a later, more specific entry is
            // reached.
            if (entry.type.isAssignableFrom(resourceClass)) {
                return entry.encoder;
            }
        }
        return null;
    }
}
