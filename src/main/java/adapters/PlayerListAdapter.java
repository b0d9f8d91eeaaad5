/*
 * Shows HomeMenuItem entries as player rows in a list widget, one name and one id per row. getView
 * reuses a recycled row when one is passed in, and otherwise inflates a new one.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.net.HomeMenuItem;

import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

public class PlayerListAdapter extends BaseAdapter {
    /**
     * The empty list set here is always replaced by the constructor argument.
     */
    private ArrayList<HomeMenuItem> players = new ArrayList<>();
    Context context;

    public PlayerListAdapter(Context context, ArrayList<HomeMenuItem> rosterPlayers) {
        this.context = context;
        this.players = rosterPlayers;
    }

    @Override
    public HomeMenuItem getItem(int position) {
        return players.get(position);
    }

    @Override
    public int getCount() {
        return players.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is simply the position.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        try {
            // A null view means there is no row to recycle, so a new one is inflated; otherwise
            // the recycled row is refilled.
            if (view == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.list_item_player, viewGroup, false);
            }
            TextView name = (TextView) view.findViewById(R.id.tv_player_name);
            name.setText(players.get(position).getName());
            TextView playerId = (TextView) view.findViewById(R.id.tv_player_id);
            playerId.setText(players.get(position).getId());

        } catch (Exception e) {
            // On failure the row is returned as far as it was filled, or null if inflation itself
            // threw.
            e.printStackTrace();
        }
        return view;
    }
}
