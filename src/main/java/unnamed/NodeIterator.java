/*
 * Iterates a chain of linked nodes from cursor to tail, stepping through next for direction 0 and
 * previous otherwise. onNodeRemoved keeps both ends valid when nodes leave the chain
 * mid-iteration. Iteration stops after tail is returned, or after the first node if tail is null.
 */
package unnamed;

import java.util.Iterator;

public final class NodeIterator extends NodeRemovalListener implements Iterator {
    public LinkedNode cursor;
    public final byte direction;
    public LinkedNode tail;

    public NodeIterator(LinkedNode cursor, LinkedNode tail, byte direction) {
        super();
        this.direction = direction;
        this.tail = tail;
        this.cursor = cursor;
    }

    @Override
    public final void onNodeRemoved(LinkedNode node) {
        LinkedNode replacement;
        LinkedNode current = this.tail;
        // When the removed node is both cursor and tail, nothing is left to visit and both are
        // cleared.
        if (current == node && node == this.cursor) {
            current = null;
            this.tail = null;
            this.cursor = null;
        }
        current = this.tail;
        if (current == node) {
            switch (this.direction) {
                case 0: {
                    replacement = current.previous;
                    break;
                }
                default: {
                    replacement = current.next;
                }
            }
            this.tail = replacement;
        }
        current = this.cursor;
        if (current == node) {
            if (current != this.tail && this.tail != null) {
                replacement = this.forward(current);
            } else {
                replacement = null;
            }
            this.cursor = replacement;
        }
    }

    public final LinkedNode forward(LinkedNode current) {
        switch (this.direction) {
            case 0: {
                return current.next;
            }
            default: {
                return current.previous;
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return this.cursor != null;
    }

    @Override
    public final Object next() {
        LinkedNode result = this.cursor;
        if (result != this.tail && this.tail != null) {
            this.cursor = this.forward(result);
        } else {
            this.cursor = null;
        }
        return result;
    }
}
