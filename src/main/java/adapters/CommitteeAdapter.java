/*
 * Shows committee members in a RecyclerView. onCreateViewHolder inflates one row, and the holder
 * looks up its name, designation and photo views once. onBindViewHolder then fills those views
 * from the member at the bound position, loading the photo through Glide with disk caching and no
 * memory cache.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prirenia.rpgl_2023.R;

import java.util.List;

import models.CommitteeMember;

public class CommitteeAdapter extends RecyclerView.Adapter<CommitteeAdapter.CommitteeViewHolder> {

    /**
     * Held by reference, so getItemCount() and each bind read the list's current contents.
     */
    private List<CommitteeMember> members;
    Context context;

    public class CommitteeViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final TextView designationText;
        private final ImageView photoView;

        /**
         * Views are looked up once per holder, so binding a recycled row needs no further
         * searches.
         */
        public CommitteeViewHolder(final View view) {
            super(view);

            nameText = view.findViewById(R.id.txt_name);
            designationText = view.findViewById(R.id.txt_designation);
            photoView = view.findViewById(R.id.iv_committee);
        }
    }

    /**
     * The activity serves as the Glide context for every photo load.
     */
    public CommitteeAdapter(Activity activity, List<CommitteeMember> members) {
        this.members = members;
        this.context = activity;
    }

    @Override
    public int getItemCount() {
        return members.size();
    }

    @Override
    public void onBindViewHolder(final CommitteeViewHolder holder, int position) {
        // Any exception during binding is printed and swallowed, so a failing row keeps whatever
        // values its recycled views last showed.
        try {
            final CommitteeMember member = members.get(position);
            holder.nameText.setText(member.getName());
            holder.designationText.setText(member.getDesignation());
            // The same drawable, user_defult, is passed to both placeholder and error for every photo.
            com.bumptech.glide.Glide.with(context)
                    .load(member.getImage())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .placeholder(R.drawable.user_defult)
                    .error(R.drawable.user_defult)
                    .skipMemoryCache(true)
                    .into(holder.photoView);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public CommitteeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row itself; the parent is
        // passed only so the layout params resolve.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_committee, parent, false);
        return new CommitteeViewHolder(v);
    }

}
