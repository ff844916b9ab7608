// Stand-in for the obfuscated immutable-list class of Play Billing's bundled collection library.
package collect;

import java.util.AbstractList;

public final class FixedList<E> extends AbstractList<E> {
    private final E[] items;

    FixedList(E[] items) {
        this.items = items.clone();
    }

    @Override
    public E get(int index) {
        return items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
