// Stand-in for an entry of AndroidX arch-core's SafeIterableMap: a node of a doubly linked list.
package unnamed;

public class LinkedNode {
    public LinkedNode next;
    public LinkedNode previous;
}
