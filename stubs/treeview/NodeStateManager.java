// Stand-in for the tree-list library's state manager type of a tree with Long node ids.
package treeview;

public interface NodeStateManager extends TreeStore<Long> {
}
