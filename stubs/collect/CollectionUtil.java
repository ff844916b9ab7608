// Stand-in for the obfuscated list factory (ImmutableList.of) of Play Billing's bundled collection library.
package collect;

public final class CollectionUtil {
    @SafeVarargs
    public static <E> FixedList<E> listOf(E... items) {
        // Null items are kept here, while ImmutableList.of throws NullPointerException on a null
        // element.
        return new FixedList<>(items);
    }
}
