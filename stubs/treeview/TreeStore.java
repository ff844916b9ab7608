// Stand-in for the tree-list library's tree state interface.
package treeview;

import java.util.List;

public interface TreeStore<T> {
    /** Ids of the nodes whose ancestors are all expanded, in display order. */
    List<T> getVisibleList();

    NodeInfo<T> getNodeInfo(T id);

    /** Expands a collapsed node or collapses an expanded one. */
    void toggle(T id);
}
