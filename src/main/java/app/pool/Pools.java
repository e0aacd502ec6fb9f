package app.pool;

import android.util.Log;

public final class Pools {

    /**
     * The pool is backed by a SynchronizedPool of the given size, and returned objects are not cleaned.
     */
    public static final <T> SynchronizedPool<T> createPool(int size, Factory<T> factory) {
        return new SynchronizedPool(new androidx.core.util.Pools.SynchronizedPool<>(size), factory, noopCleaner);
    }

    public interface Factory<T> { T create(); }

    public static final Cleaner<Object> noopCleaner;

    static {
        noopCleaner = new Cleaner<Object>() { @Override public final void clean(Object input) {} };
    }

    public static final class SynchronizedPool<T> implements androidx.core.util.Pools.Pool<T> {
        public final Factory<T> factory;
        public final androidx.core.util.Pools.Pool<T> pool;

        public final Cleaner<T> cleaner;

        public SynchronizedPool(androidx.core.util.Pools.SynchronizedPool pool, Factory<T> factory, Cleaner<T> cleaner) {
            this.pool = pool;
            this.factory = factory;
            this.cleaner = cleaner;
        }

        @Override
        public final T acquire() {
            // An empty pool yields null, and the factory then builds a fresh instance.
            Object instance = pool.acquire();
            if (instance == null) {
                instance = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
                }
            }
            return (T) instance;
        }

        @Override
        public final boolean release(T instance) {
            // The instance is cleaned before it is offered back. If the pool
            // refuses it, the result is false but it stays cleaned.
            cleaner.clean(instance);
            return pool.release(instance);
        }
    }

    public interface Cleaner<T> { void clean(T input); }
}
