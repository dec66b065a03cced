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
        LinkedNode temp;
        LinkedNode local = this.tail;
        if (local == node && node == this.cursor) {
            local = null;
            this.tail = null;
            this.cursor = null;
        }
        local = this.tail;
        if (local == node) {
            switch (this.direction) {
                case 0: {
                    temp = local.previous;
                    break;
                }
                default: {
                    temp = local.next;
                }
            }
            this.tail = temp;
        }
        local = this.cursor;
        if (local == node) {
            if (local != this.tail && this.tail != null) {
                temp = this.forward(local);
            } else {
                temp = null;
            }
            this.cursor = temp;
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
