/*
 * Supplies menu rows from HomeMenuItem objects, showing each item's name and image in the same row
 * layout the home menu uses. The caller's list is kept by reference, so the row count tracks that
 * list.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.HomeMenuItem;

import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

public class MenuAdapter extends BaseAdapter {
    private Context context;
    ArrayList<HomeMenuItem> items = new ArrayList<>();

    // Gets the context so it can be used later
    public MenuAdapter(Context context, ArrayList<HomeMenuItem> items) {
        this.context = context;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // No per-row object or id is given out, so a click handler has to look the item up in the
        // list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // Recycled rows are reused. Both the name and the image are rewritten on each bind, so
            // no row shows stale data.
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_item_home_menu, null);
            } else {
                view = convertView;
            }
            ((TextView) view.findViewById(R.id.tv_item)).setText(items.get(position).getName());
            ((ImageView) view.findViewById(R.id.iv_item)).setImageResource(items.get(position).getImageResource());

        } catch (Exception e) {
            // Errors such as an out-of-range position are printed, and the row is returned as far
            // as it was bound.
            e.printStackTrace();
        }
        return view;
    }

}
