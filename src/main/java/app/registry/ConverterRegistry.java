package app.registry;

import com.bumptech.glide.load.ResourceDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class ConverterRegistry {

    public final ArrayList converters = new ArrayList();
    public final HashMap converterLists = new HashMap();

    /**
     * Walks keys in first-registration order and returns each target class once, in first-seen
     * order. An entry matches when context is a subtype of its source and its target is a subtype
     * of interactionType.
     */
    public final synchronized ArrayList findConverters(Class context, Class interactionType) {
        ArrayList result = new ArrayList();
        for (String converterKey : (ArrayList<String>) this.converters) {
            List list = (List) this.converterLists.get(converterKey);
            if (list == null) {
                continue;
            }
            for (App entry : (List<App>) list) {
                if (entry.context.isAssignableFrom(context)
                        && interactionType.isAssignableFrom(entry.checker)
                        && !result.contains(entry.checker)) {
                    result.add(entry.checker);
                }
            }
        }
        return result;
    }

    /** Returns the live list stored for this key, creating it once (same list instance for later adds). */
    public final synchronized List<App<?, ?>> getOrCreateEntries(String key) {
        // Each key is listed once, so lookup order follows first registration.
        if (!this.converters.contains(key)) {
            this.converters.add(key);
        }
        List list = (List) this.converterLists.get(key);
        if (list == null) {
            list = new ArrayList();
            this.converterLists.put(key, list);
        }
        return list;
    }

    public static final class App<T, R> {
        public final Class<R> checker;
        public final ResourceDecoder<T, R> converter;
        public final Class<T> context;
        public App(Class<T> context, Class<R> checker, ResourceDecoder<T, R> converter) {
            this.context = context;
            this.checker = checker;
            this.converter = converter;
        }
    }
}
