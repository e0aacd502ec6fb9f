/*
 * Pool cleaner that empties a List when it is returned to a pool.
 */
package app.pool;

import java.util.List;

public final class ListClearer implements Pools.Cleaner { @Override public final void clean(Object input) { ((List) input).clear(); } }
