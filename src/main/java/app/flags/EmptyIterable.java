/*
 * Iterable whose iterator() returns the shared EmptyIterator.INSTANCE on every call.
 */
package app.flags;

import java.util.Iterator;

public final class EmptyIterable implements Iterable {
    @Override
    public final Iterator iterator() {
        return EmptyIterator.INSTANCE;
    }
}
