// Stand-in for kotlin.collections.EmptyList: the one shared, immutable empty list.
package v8;

import java.util.AbstractList;

public final class EmptyList extends AbstractList<Object> {
    public static final EmptyList s = new EmptyList();

    private EmptyList() {
    }

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
