// Stand-in for AndroidX arch-core's SafeIterableMap.SupportRemove: told when a node leaves the list.
package unnamed;

public abstract class NodeRemovalListener {
    public abstract void onNodeRemoved(LinkedNode node);
}
