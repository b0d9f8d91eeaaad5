/*
 * Feeds a grid of text cells from a string array and highlights one selected cell.
 * setSelectedPosition stores the chosen index and redraws the grid. Each getView then compares its
 * position with that index to pick the cell's border and text color. A cell whose text is "CLEAR"
 * is drawn wider and with smaller text.
 */
package adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.prirenia.rpgl_2023.R;

public class ValueGridAdapter extends BaseAdapter {
    private Context context;
    private String[] values;
    /**
     * An index of -1, set in the constructor, means that no cell is highlighted.
     */
    int selectedPosition;

    public void setSelectedPosition(int pos){
        selectedPosition = pos;
        // inform the view of this change
        notifyDataSetChanged();
    }
    public ValueGridAdapter(Context c, String[] values) {
        selectedPosition = -1;
        context = c;
        this.values = values;
    }

    // Total number of things contained within the adapter
    public int getCount() {
        return values.length;
    }

    // Not used; always returns null.
    public Object getItem(int position) {
        return null;
    }

    // Not used; always returns 0.
    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View grid = convertView;
        try {
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            grid = inflater.inflate(R.layout.custom_grid_value, null);
        } else {
            grid = convertView;
        }
        TextView textView = (TextView) grid.findViewById(R.id.textView1);
        textView.setText(values[position]);
            // The cell is fixed at 75 pixels square before its width is changed for the clear
            // case.
            textView.getLayoutParams().height = 75;
            textView.getLayoutParams().width = 75;
            // A match ignores letter case, so "Clear" and "clear" also get the 200-pixel width at
            // text size 10, while every other value gets size 14.
            if (values[position].equalsIgnoreCase("CLEAR")){
                textView.getLayoutParams().width = 200;
                textView.setTextSize(10f);
            }
            else{
                textView.getLayoutParams().width = 75;
                textView.setTextSize(14f);

            }
            // Both branches set the background and the text color, because a recycled cell would
            // otherwise keep the look of its old position. For example, with selectedPosition 3,
            // only the cell at index 3 gets the selected border and white text.
            if (position == selectedPosition){
                textView.setBackgroundResource(R.drawable.cardview_border_selected);
                textView.setTextColor(Color.WHITE);
            }
            else{
                textView.setBackgroundResource(R.drawable.cardview_border);
                textView.setTextColor(context.getResources().getColor(R.color.colorHeaderGreen));
            }
        }catch(Exception e){
            // A failure, such as a position past the end of values, is printed, and the cell is
            // returned as far as it was bound.
            e.printStackTrace();
        }
        return grid;

    }

}
