// Stand-in for kotlinx's Dispatchers.Default: the background pool
package unnamed;

public final class DispatcherDefaults {
    public static final TaskDispatcher DEFAULT = oi.a;
}
