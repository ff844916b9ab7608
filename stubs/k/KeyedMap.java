// Stand-in for the collection library's array map (keyed instances).
package k;

import java.util.HashMap;

public final class KeyedMap extends HashMap<Object, Object> {
}
