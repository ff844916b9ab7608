// Stand-in for the tree-list library's in-memory tree state.
package treeview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

/**
 * Nodes are kept in display order; all start collapsed.
 */
public final class InMemoryTreeStore implements NodeStateManager {
    public final ArrayList<Long> order = new ArrayList<Long>();
    public final HashMap<Long, Integer> levels = new HashMap<Long, Integer>();
    public final HashMap<Long, Long> parents = new HashMap<Long, Long>();
    public final HashSet<Long> expanded = new HashSet<Long>();

    /**
     * Appends a node. A node of level L becomes a child of the nearest preceding node of level
     * L - 1; a node without one is a root.
     */
    public void addNode(Long id, int level) {
        for (int i = order.size() - 1; i >= 0; i--) {
            if (levels.get(order.get(i)) == level - 1) {
                parents.put(id, order.get(i));
                break;
            }
        }
        order.add(id);
        levels.put(id, level);
    }

    /** The ids from the root down to this node. */
    public List<Long> getHierarchy(Long id) {
        LinkedList<Long> path = new LinkedList<Long>();
        for (Long node = id; node != null; node = parents.get(node)) {
            path.addFirst(node);
        }
        return path;
    }

    @Override
    public List<Long> getVisibleList() {
        ArrayList<Long> visible = new ArrayList<Long>();
        for (Long id : order) {
            List<Long> path = getHierarchy(id);
            if (expanded.containsAll(path.subList(0, path.size() - 1))) {
                visible.add(id);
            }
        }
        return visible;
    }

    @Override
    public NodeInfo<Long> getNodeInfo(Long id) {
        return new NodeInfo<Long>(id, levels.get(id), parents.containsValue(id), expanded.contains(id));
    }

    @Override
    public void toggle(Long id) {
        if (!expanded.remove(id)) {
            expanded.add(id);
        }
    }
}
