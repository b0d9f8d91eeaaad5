/*
 * Supplies the rows of a home menu list from HomeMenuItem objects, one row per item, each showing
 * the item's image, label and name. The constructor keeps the caller's list itself rather than a
 * copy, so the row count follows whatever that list holds when the list view asks.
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

public class HomeMenuAdapter extends BaseAdapter {
    private Context context;
    ArrayList<HomeMenuItem> items = new ArrayList<>();
    int selectedPosition = -1;
    // Gets the context so it can be used later

    public HomeMenuAdapter(Context context,ArrayList<HomeMenuItem> items) {
        this.context = context;
        this.items=items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        // No item object or id is given out, so code that handles a row reads the item from the
        // list by its position.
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
        // A recycled row from convertView is reused as it is. All three views are written on every
        // bind, so the row never keeps text or an image from its old position.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.list_item_home_menu, null);
        } else {
            view = convertView;
        }
            ((ImageView) view.findViewById(R.id.iv_item)).setImageResource(items.get(position).getImageResource());
            ((TextView) view.findViewById(R.id.tv_item)).setText(items.get(position).getLabel());
        ((TextView) view.findViewById(R.id.tv_item_code)).setText(items.get(position).getName());
        }catch(Exception e){
            // On any failure, such as a position past the end of items, the trace is printed and
            // the row is returned as far as it was bound.
            e.printStackTrace();
        }
        return view;

    }

}
