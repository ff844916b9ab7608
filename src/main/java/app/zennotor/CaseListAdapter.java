/*
 * Shows case descriptions as rows of a tree list whose node ids are case serial numbers. The
 * constructor loads every case from LawDatabase into items once. Each row view, whether newly
 * inflated or recycled, is filled by bindItem, which looks up the text whose srNo matches the node
 * id. A click on a node with children expands or collapses it, and a click on a leaf opens
 * ShowCompaniesAct with the row's tag as the CaseID extra. The tree store must be an
 * InMemoryTreeStore, because several methods cast to it.
 */
package app.zennotor;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.MainActivity;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.R;
import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.ShowCompaniesAct;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import treeview.BaseTreeAdapter;
import treeview.InMemoryTreeStore;
import treeview.NodeInfo;
import treeview.TreeStore;

public class CaseListAdapter
  extends BaseTreeAdapter<Long>
{
  public Context context;
  
  /**
   * Filled once by the constructor and not reloaded by this class, so cases added to the database
   * later appear only in a new adapter.
   */
  public final ArrayList<CaseDescription> items;
  
  public CaseListAdapter(MainActivity activity, HashSet<Long> selected, TreeStore<Long> store)
  {
    super(activity, store);
    context = activity.getApplicationContext();
    ArrayList<CaseDescription> list = new ArrayList<CaseDescription>();
    try
    {
      list = new LawDatabase(context).getAllCases();
    }
    catch (Exception e)
    {
      // the adapter shows no cases
    }
    items = list;
  }
  
  @Override
  public final LinearLayout createChildView(NodeInfo<Long> nodeInfo)
  {
    // Inflated without a parent, then filled the same way as a recycled view.
    LinearLayout layout = (LinearLayout)activity.getLayoutInflater().inflate(R.layout.demo_list_item, null);
    return bindItem(layout, nodeInfo);
  }
  
  @Override
  public final void handleItemClick(View view, Object id)
  {
    Long nodeId = (Long)id;
    // Branch nodes only expand or collapse; the activity launch below runs only for leaves.
    if (((InMemoryTreeStore)treeStore).getNodeInfo(nodeId).hasChildren)
    {
      toggle(id);
      Integer.parseInt(view.getTag().toString());
      return;
    }
    
    // The row's tag must hold integer text: a non-numeric tag throws NumberFormatException here,
    // before the activity is started.
    Integer.parseInt(view.getTag().toString());
    try
    {
    	// The extra carries the tag as a String, not a number. Any failure while starting the
    	// activity is printed, and the click then does nothing more.
    	Intent SecIntent = new Intent(MainActivity.instance, ShowCompaniesAct.class);
    	SecIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    	SecIntent.putExtra("CaseID", view.getTag().toString());
    	MainActivity.instance.startActivity(SecIntent);
    	
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
  
  @Override
  public final long getItemId(int position)
  {
    // Position indexes the store's currently visible nodes, so the id at a given position changes
    // as nodes expand or collapse.
    return ((Long)((InMemoryTreeStore)treeStore).getVisibleList().get(position)).longValue();
  }
  
  @Override
  public LinearLayout updateView(View view, NodeInfo<Long> nodeInfo)
  {
    return bindItem(view, nodeInfo);
  }
  
  public LinearLayout bindItem(View view, NodeInfo<Long> nodeInfo)
  {
    LinearLayout layout = (LinearLayout)view;
    TextView descriptionView = layout.findViewById(R.id.demo_list_item_description);
    long id = nodeInfo.id.longValue();
    InMemoryTreeStore store = (InMemoryTreeStore)treeStore;
    store.getHierarchy(Long.valueOf(id));
    String caseDescription = "";
    // Linear scan in which the first case whose srNo equals the node id wins; node id 7 shows the
    // case with srNo 7. With no match the text is set to the empty string, so a recycled view does
    // not keep the previous row's description.
    Iterator<CaseDescription> iterator = items.iterator();
    while (iterator.hasNext())
    {
      CaseDescription caseDes = iterator.next();
      if (caseDes.srNo == (int)id)
      {
        caseDescription = caseDes.caseDescription;
        break;
      }
    }
    descriptionView.setText(caseDescription);
    return layout;
  }
}
