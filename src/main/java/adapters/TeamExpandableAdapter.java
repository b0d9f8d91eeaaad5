/*
 * Drives an expandable list of team groups, where each GroupItem holds a list of Participant
 * children. Groups show their name, and children show the player's name, handicap, id, team name
 * and a circular photo. Both row types cache their child views in a holder kept in the view's tag,
 * so recycled rows skip findViewById. Calling setGroups replaces the data and asks the list to
 * redraw.
 */
package adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.net.AppConfig;

import com.bumptech.glide.Glide;
import com.prirenia.rpgl_2023.R;

import model.GroupItem;
import models.Participant;

import java.util.ArrayList;

public class TeamExpandableAdapter extends BaseExpandableListAdapter {

    private LayoutInflater inflater;

    private ArrayList<GroupItem> groups;
    private Activity activity;

    public TeamExpandableAdapter(Activity activity,
                                 ArrayList<GroupItem> groups) {
        inflater = LayoutInflater.from(activity);
        this.activity = activity;
        // The constructor keeps the caller's list itself, while setGroups below makes its own
        // copy.
        this.groups = groups;
    }

    public void setGroups(ArrayList<GroupItem> groups) {
        // Copying into a fresh list means later changes to the caller's list don't reach the
        // adapter until setGroups is called again. A null argument throws in addAll.
        this.groups = new ArrayList();
        this.groups.addAll(groups);
        notifyDataSetChanged();
    }

    /**
     * Always return true
     */
    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren()
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        ArrayList<?> chList = groups.get(
                groupPosition).getChildren();
        // Ids come from object hash codes, and because hasStableIds reports true, the list view
        // treats an equal hash code as the same row across data changes.
        return ((Participant) chList.get(childPosition)).hashCode();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {
        try {
            Participant child = groups.get(groupPosition).getChildren()
                    .get(childPosition);

            ChildViewHolder holder;
            // On the first inflation a holder is filled and stored in the tag. A recycled view is
            // expected to hold a ChildViewHolder from this same method.
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.childrow, parent, false);

                holder = new ChildViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.iv_name);
                holder.handicap = (TextView) convertView.findViewById(R.id.tv_handicap);
                holder.userName = (TextView) convertView.findViewById(R.id.tv_user_name);
                holder.hiddenId = (TextView) convertView.findViewById(R.id.tv_hidden_id);
                holder.hiddenTeamName = (TextView) convertView.findViewById(R.id.tv_hidden_team_name);
                convertView.setTag(holder);
            } else {
                holder = (ChildViewHolder) convertView.getTag();
            }
            holder.userName.setText(child.getUserName());
            holder.handicap.setText(child.getHandicap());
            // The participant id and team name are written into their own text views in the row
            // next to the visible fields.
            holder.hiddenId.setText(child.getId());
            holder.hiddenTeamName.setText(child.getTeamName());
            // The photo uses the default user drawable while loading and on error, and no disk
            // cache setting is given here.
            Glide.with(activity).load(child.getImageUrl()).placeholder(R.drawable.user_defult).error(R.drawable.user_defult).circleCrop().into(holder.image);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {

        // A group whose children list is null counts as having no children instead of throwing.
        return groups.get(groupPosition).getChildren() != null ? groups.get(groupPosition).getChildren().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Every group lookup is logged with its position under the "Parent" tag.
        AppConfig.log("Parent",groupPosition+"=  getGroup ");
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group ids also come from hash codes, so two groups with equal hash codes share an id.
        return groups.get(groupPosition).hashCode();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        try {
            GroupItem group = groups.get(groupPosition);

            GroupViewHolder holder;

            if (convertView == null) {
                convertView = inflater.inflate(R.layout.grouprow, parent,
                        false);

                holder = new GroupViewHolder();
                holder.groupName = (TextView) convertView
                        .findViewById(R.id.tv_group);

                convertView.setTag(holder);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }

            holder.groupName.setText(group.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean isEmpty() {
        // A null groups list counts as empty here, although getGroupCount would throw on it.
        return (groups == null || groups.isEmpty());
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * Holds the group row's name view so each bind can skip the view lookup.
     */
    public class GroupViewHolder {
        private TextView groupName;
    }

    /**
     * Holds the child row's five views, found once per inflated row.
     */
    public class ChildViewHolder {
        private TextView userName;
        private TextView handicap;
        private TextView hiddenId;
        private TextView hiddenTeamName;
        private ImageView image;
    }

}
