package app.pool;

import android.util.Log;

import k0.f_2;

public final class Pools {

    /**
     * The pool is backed by f_2 of the given size, and returned objects are not cleaned.
     */
    public static final <T> SynchronizedPool<T> createPool(int size, Factory<T> factory) {
        return new SynchronizedPool(new f_2<>(size), factory, noopCleaner);
    }

    public interface Factory<T> { T create(); }

    public interface Poolable { PoolState.StateHolder getStateHolder(); }

    public static final Cleaner<Object> noopCleaner;

    static {
        noopCleaner = new Cleaner<Object>() { @Override public final void clean(Object input) {} };
    }

    public static final class SynchronizedPool<T> implements k0.d_2<T> {
        public final Factory<T> factory;
        public final k0.d_2<T> pool;

        public final Cleaner<T> cleaner;

        public SynchronizedPool(f_2 pool, Factory<T> factory, Cleaner<T> cleaner) {
            this.pool = pool;
            this.factory = factory;
            this.cleaner = cleaner;
        }

        @Override
        public final T b() {
            // An empty pool yields null, and the factory then builds a fresh instance. Level 2 is
            // Log.VERBOSE.
            Object instance = pool.b();
            if (instance == null) {
                instance = factory.create();
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + String.valueOf(instance.getClass()));
                }
            }
            if (instance instanceof Poolable)
                ((Poolable) instance).getStateHolder().inPool = false;
            return (T) instance;
        }

        @Override
        public final boolean a(T instance) {
            // The flag is set and the instance cleaned before it is offered back. If the pool
            // refuses it, the result is false but it stays cleaned.
            if (instance instanceof Poolable)
                ((Poolable) instance).getStateHolder().inPool = true;
            cleaner.clean(instance);
            return pool.a(instance);
        }
    }

    public interface Cleaner<T> { void clean(T input); }
}
