/*
 * Feeds an ExpandableListView from a list of game labels and a map from each label to its
 * GameDetail list. Every group lookup goes through gameLabels first, so a label's place in that
 * list is its group position and the map supplies its children. Group rows show the label, and
 * drawing any group row also expands all groups. Child rows unpack one game's semicolon-joined
 * detail string into the player, score, team-name and image views. Rows are recycled through
 * convertView and inflated only when none is given.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.HashMap;

import model.GameDetail;

/**
 * The games of a result: one group per game label, its games as children. A child's text is split
 * at ';' in the order ResultDetailsFromSchedule.loadGames joins it: four player names (team 1's
 * two, then team 2's), the two scores, the two team names, the four ranks, the history link and
 * the two team images.
 */
public class ExpandableResultAdapter extends BaseExpandableListAdapter {
    /**
     * Inflates every row and is the lifecycle owner for Glide's image loads.
     */
    private Activity activity;
    /**
     * Group order follows this list, and each entry is also the key for its games in gamesByLabel.
     */
    private ArrayList<String> gameLabels;
    private HashMap<String, ArrayList<GameDetail>> gamesByLabel;

    public ExpandableResultAdapter(Activity context, Activity activity, ArrayList<String> gameLabels,
                                   HashMap<String, ArrayList<GameDetail>> gamesByLabel, int mode) {
        // The list and map are stored as given, without copying.
        this.activity = activity;
        this.gameLabels = gameLabels;
        this.gamesByLabel = gamesByLabel;
    }

    @Override
    public int getGroupCount() {
        return gameLabels.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A label that has no entry in the map counts as an empty group instead of failing.
        ArrayList<GameDetail> games = gamesByLabel.get(gameLabels.get(groupPosition));
        return games == null ? 0 : games.size();
    }

    @Override
    public String getGroup(int groupPosition) {
        return gameLabels.get(groupPosition);
    }

    @Override
    public GameDetail getChild(int groupPosition, int childPosition) {
        return gamesByLabel.get(gameLabels.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so a child id is unique only within its group; hasStableIds
        // returning false tells the list not to rely on them across data changes.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the list view adds the returned row itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.grouprow, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.tv_group)).setText(getGroup(groupPosition));
        // Every game stands open once the list is laid out; the details screen's group-click
        // listener keeps it so.
        for (int i = 0; i < getGroupCount(); i++) {
            ((ExpandableListView) parent).expandGroup(i);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_game_result, parent, false);
        }
        // -1 keeps trailing empty fields, such as a missing image, in their places.
        String[] fields = getChild(groupPosition, childPosition).getDetails().split(";", -1);
        ((TextView) convertView.findViewById(R.id.tv_team1_players)).setText(player(fields[0], fields[8]) + "\n" + player(fields[1], fields[9]));
        ((TextView) convertView.findViewById(R.id.tv_team2_players)).setText(player(fields[2], fields[10]) + "\n" + player(fields[3], fields[11]));
        ((TextView) convertView.findViewById(R.id.tv_team1_score)).setText(fields[4]);
        ((TextView) convertView.findViewById(R.id.tv_team2_score)).setText(fields[5]);
        ((TextView) convertView.findViewById(R.id.tv_team1_name)).setText(fields[6]);
        ((TextView) convertView.findViewById(R.id.tv_team2_name)).setText(fields[7]);
        // Field 13 is team 1's image and field 14 is team 2's; field 12, the history link, is not
        // shown here. Glide shows default_ while loading and when the load fails, and crops the
        // image to a circle.
        Glide.with(activity).load(fields[13]).placeholder(R.drawable.default_).error(R.drawable.default_).circleCrop()
                .into((ImageView) convertView.findViewById(R.id.iv_team1));
        Glide.with(activity).load(fields[14]).placeholder(R.drawable.default_).error(R.drawable.default_).circleCrop()
                .into((ImageView) convertView.findViewById(R.id.iv_team2));
        return convertView;
    }

    /**
     * Adds the rank in brackets unless it is empty. Names 0 to 3 pair with ranks 8 to 11: for
     * "Ann;Bo;Cy;Di;21;18;Reds;Blues;3;;1;2;h;a;b", team 1 shows "Ann (3)" over "Bo", and team 2
     * shows "Cy (1)" over "Di (2)".
     */
    private static String player(String name, String rank) {
        return rank.isEmpty() ? name : name + " (" + rank + ")";
    }
}
