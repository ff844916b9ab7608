// Stand-in for protobuf-lite's array-backed ProtobufList.
package app.calc;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collection;
import java.util.RandomAccess;

/**
 * remove is not overridden, so AbstractList makes it throw UnsupportedOperationException even when
 * modifiable, unlike protobuf-lite's list, which removes then.
 */
public final class ProtoArrayList<E> extends AbstractList<E> implements ProtoList<E>, RandomAccess {
    /** The shared empty list every message starts with; it cannot be changed. */
    public static final ProtoArrayList<Object> EMPTY = new ProtoArrayList<>(new ArrayList<>(), false);

    private final ArrayList<E> items;
    private final boolean modifiable;

    ProtoArrayList(Collection<E> items, boolean modifiable) {
        this.items = new ArrayList<>(items);
        this.modifiable = modifiable;
    }

    @Override
    public boolean isModifiable() {
        return modifiable;
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int index, E element) {
        checkModifiable();
        return items.set(index, element);
    }

    @Override
    public void add(int index, E element) {
        checkModifiable();
        items.add(index, element);
        modCount++;
    }

    private void checkModifiable() {
        if (!modifiable) {
            throw new UnsupportedOperationException("list cannot be changed");
        }
    }
}
