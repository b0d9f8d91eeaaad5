/*
 * Shows a RecyclerView list of PairStat entries, each row with a pair name, team name, statistics
 * text and two player images. The holder finds the views once per inflated list_item_stat_middle
 * row, and onBindViewHolder fills them from the item at the given position.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prirenia.rpgl_2023.R;

import java.util.List;
import models.PairStat;

public class StatMiddleAdapter extends RecyclerView.Adapter<StatMiddleAdapter.StatMiddleViewHolder> {
    private List<PairStat> items;
    private Context context;

    public StatMiddleAdapter(Activity context, List<PairStat> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StatMiddleViewHolder holder, int position) {
        // A failure anywhere in the bind is caught and printed, so a recycled row may keep some
        // values from the item it showed before.
        try{
            PairStat item = items.get(position);
            holder.nameView.setText(item.getPairName());
            holder.teamView.setText(item.getTeamName());
            holder.statView.setText(item.getStatistics());


            // Each image shows user_defult while loading and on error, is cached on disk, and
            // skips the memory cache, so rebinds read it back from disk or the source.
            Glide.with(context).load(item.getImageUrl()).
                    diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.user_defult) .
                    error(R.drawable.user_defult).
                    skipMemoryCache(true).
                    into(holder.playerImage);



            // Second image of the row, from getPlayer2Image, loaded with the same options into
            // opponentImage.
            Glide.with(context).load(item.getPlayer2Image()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.user_defult) .error(R.drawable.user_defult).skipMemoryCache(true).into(holder.opponentImage);

        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public StatMiddleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_stat_middle, parent, false);
        return new StatMiddleViewHolder(view);
    }

    public class StatMiddleViewHolder extends RecyclerView.ViewHolder {

        private final ImageView playerImage;
        private final ImageView opponentImage;
        private final TextView nameView;
        private final TextView teamView;
        private final TextView statView;

        public StatMiddleViewHolder(View itemView) {
            super(itemView);
            playerImage = (ImageView) itemView.findViewById(R.id.iv_stat_player_img);
            opponentImage = (ImageView) itemView.findViewById(R.id.iv_stat_opp_player_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_pair_name_text);
            teamView = (TextView) itemView.findViewById(R.id.tv_stat_team_name);
            statView = (TextView) itemView.findViewById(R.id.tv_statistics_text);
        }
    }
}
