/*
 * List adapter that shows TextEntry items in rows inflated from the personalnoteslist layout, each
 * row holding an entry's position, name and value. Rows are reused through a ViewHolder kept in
 * each view's tag, so the three text views are looked up only when a row is first inflated.
 */
package app.zennotor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.rachittechnology.ProtectionofWomenfromDomesticViolenceAct2005.R;

import java.util.ArrayList;
import java.util.List;

public final class PersonalNotesAdapter extends BaseAdapter {
   public Context context;
   public List<TextEntry> items;

   /**
    * The given list is kept as is, not copied, and its elements are read as TextEntry in getView.
    */
   public PersonalNotesAdapter(Context context, ArrayList results) {
      items = results;
      this.context = context;
   }

   public int getCount() {
      return items.size();
   }

   public Object getItem(int position) {
      return items.get(position);
   }

   public long getItemId(int position) {
      // indexOf returns the first equal element, so two equal entries share the id of the earlier
      // one; otherwise the id equals the position.
      return items.indexOf(getItem(position));
   }

   public View getView(int position, View convertView, ViewGroup parent) {
      ViewHolder holder;
      LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

      if (convertView == null) {
         // Inflated with no parent, so the layout root's own layout parameters are not applied.
         convertView = inflater.inflate(R.layout.personalnoteslist, null);
         
         holder = new ViewHolder();
         holder.idView = convertView.findViewById(R.id.personalID);
         holder.titleView = convertView.findViewById(R.id.personaltitle);
         holder.dateView = convertView.findViewById(R.id.persoanldate);
         
         convertView.setTag(holder);
      } else {
         holder = (ViewHolder) convertView.getTag();
      }

      TextEntry item = (TextEntry) getItem(position);
      // The row label is the entry's own position field followed by a closing bracket, for example
      // 3 becomes 3 ) .
      holder.idView.setText(item.position+" ) ");
      holder.titleView.setText(item.name);
      
      holder.dateView.setText(item.value);
      return convertView;
   }

   public final class ViewHolder {
      public TextView idView;
      public TextView titleView;
      public TextView dateView;
   }
}
