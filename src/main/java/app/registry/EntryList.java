package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EntryList {

    public final ArrayList entries = new ArrayList();

    /**
     * Pairs a type with the decoder registered for it; both fields are fixed at construction.
     */
    public static final class ModelEntry<T> {
        public final Class<T> type;
        public final Encoder<T> decoder;
        public ModelEntry(Class<T> type, Encoder<T> decoder) {
            this.type = type;
            this.decoder = decoder;
        }
    }
}
