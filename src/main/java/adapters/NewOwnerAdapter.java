/*
 * Lists candidate owners from HomeMenuItem objects, showing each one's name, mobile number and a
 * status button. The host must be a NewOwnerActivity. Tapping the status checks the network and
 * then calls the activity's assignOwner with that item's id, so the activity does the assignment
 * and refreshes the list itself.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import app.net.AppConfig;
import app.net.HomeMenuItem;

import com.prirenia.kgl_2020.activity.NewOwnerActivity;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

public class NewOwnerAdapter extends BaseAdapter {
    private Activity activity;
    ArrayList<HomeMenuItem> items = new ArrayList<>();

    // Gets the context so it can be used later
    public NewOwnerAdapter(Activity activity, ArrayList<HomeMenuItem> items) {
        this.activity = activity;
        this.items = items;
    }
    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_item_new_owner, null);
            } else {
                view = convertView;
            }
            TextView tv_name = (TextView) view.findViewById(R.id.tv_waiting_name);
            tv_name.setText(items.get(position).getName());
            ((TextView) view.findViewById(R.id.tv_participant_mob)).setText(items.get(position).getMobile());

            TextView tv_status = (TextView) view.findViewById(R.id.tv_waiting_status);
            int textColor = 0;
            // An assigned value of "Y" in any letter case counts as assigned. A null value throws,
            // and the catch below leaves the status unbound.
            if (items.get(position).getAssigned().equalsIgnoreCase("Y")){
                tv_status.setText("Assigned");
                // Color resources are read through the activity, and the text color is set once
                // after the branch so that both states always set it on a reused row.
                textColor  = activity.getResources().getColor(R.color.black);
            }                else{
                tv_status.setText("Assign");
                textColor  = activity.getResources().getColor(R.color.new_green_code);
            }
            tv_status.setTextColor(textColor);
            // A new listener replaces the old one on every bind, so a recycled row always acts on
            // its current position. It is attached in both states, so tapping "Assigned" also
            // calls assignOwner.
            tv_status.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (AppConfig.isConnected(activity)){
                        ((NewOwnerActivity) activity).assignOwner(items.get(position).getId());
                    }else{
                        // Without a connection, the shared network error message is shown briefly
                        // and nothing is assigned.
                        Toast.makeText(activity, AppConfig.networkErrorMessage, Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

}
