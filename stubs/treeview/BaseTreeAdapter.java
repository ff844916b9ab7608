// Stand-in for the tree-list library's adapter base class.
package treeview;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Shows the visible nodes of the store as rows: an icon followed by the item view, indented by
 * level and tagged with the node id. A row tap goes to handleItemClick.
 */
public abstract class BaseTreeAdapter<T> extends BaseAdapter implements AdapterView.OnItemClickListener {
    public final Activity activity;
    public final TreeStore<T> treeStore;

    public BaseTreeAdapter(Activity activity, TreeStore<T> treeStore) {
        this.activity = activity;
        this.treeStore = treeStore;
    }

    /** A new item view for the node. */
    public abstract View createChildView(NodeInfo<T> nodeInfo);

    /** Binds a recycled item view to the node. */
    public abstract View updateView(View view, NodeInfo<T> nodeInfo);

    public abstract void handleItemClick(View view, Object id);

    /** Rebinds a recycled item view; by default through updateView. */
    public View createItemView(View convertView, NodeInfo nodeInfo) {
        return updateView(convertView, nodeInfo);
    }

    /** The row's icon; none by default. */
    public Drawable createIconDrawable(NodeInfo<T> nodeInfo) {
        return null;
    }

    public void toggle(Object id) {
        treeStore.toggle((T) id);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return treeStore.getVisibleList().size();
    }

    @Override
    public Object getItem(int position) {
        return treeStore.getVisibleList().get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NodeInfo<T> node = treeStore.getNodeInfo((T) getItem(position));
        LinearLayout row = (LinearLayout) convertView;
        if (row == null) {
            row = new LinearLayout(activity);
            row.setGravity(Gravity.CENTER_VERTICAL);
            int size = (int) (24 * activity.getResources().getDisplayMetrics().density);
            row.addView(new ImageView(activity), new LinearLayout.LayoutParams(size, size));
            row.addView(createChildView(node));
        } else {
            createItemView(row.getChildAt(1), node);
        }
        ((ImageView) row.getChildAt(0)).setImageDrawable(createIconDrawable(node));
        row.setPadding(node.level * row.getChildAt(0).getLayoutParams().width, 0, 0, 0);
        row.setTag(node.id);
        return row;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        handleItemClick(view, getItem(position));
    }
}
