package app.registry;

import com.bumptech.glide.load.Encoder;

import java.util.ArrayList;

public final class EntryList {

    public final ArrayList entries = new ArrayList();

    /**
     * Pairs a type with the encoder registered for it; both fields are fixed at construction.
     */
    public static final class EncoderEntry<T> {
        public final Class<T> type;
        public final Encoder<T> encoder;
        public EncoderEntry(Class<T> type, Encoder<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }
    }
}
