// Stand-in for the tree-list library's node description.
package treeview;

public final class NodeInfo<T> {
    public final T id;
    public final int level;
    public final boolean hasChildren;
    public final boolean expanded;

    public NodeInfo(T id, int level, boolean hasChildren, boolean expanded) {
        this.id = id;
        this.level = level;
        this.hasChildren = hasChildren;
        this.expanded = expanded;
    }
}
