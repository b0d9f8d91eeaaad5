/*
 * Shows a RecyclerView list of PlayerStat entries in child_statistics rows: player name with its
 * detail in brackets, team name, statistics text and a player image loaded by Glide. The holder
 * looks up its four views once, and onBindViewHolder fills them for each position.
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
import models.PlayerStat;

public class StatisticsAdapter extends RecyclerView.Adapter<StatisticsAdapter.StatisticsViewHolder> {
    private List<PlayerStat> items;
    private Context context;

    public StatisticsAdapter(Activity context, List<PlayerStat> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StatisticsViewHolder holder, int position) {
        // Exceptions during the bind are caught and printed rather than passed on to RecyclerView.
        try{
            PlayerStat item = items.get(position);
            // Built by string concatenation, so name "X" and detail "Y" give "X (Y)", and a null
            // part shows as the text "null".
            holder.nameView.setText(item.getPlayerName() +" (" + item.getPlayerDetail() +")");
            holder.teamView.setText(item.getTeamName());
            holder.statView.setText(item.getStatistics());

            // user_defult stands in while loading or on failure; skipping the memory cache makes
            // each rebind load the image again from disk or the source.
            Glide.with(context).load(item.getImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.user_defult) .error(R.drawable.user_defult).skipMemoryCache(true).into(holder.playerImage);
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public StatisticsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.child_statistics, parent, false);
        return new StatisticsViewHolder(view);
    }

    public class StatisticsViewHolder extends RecyclerView.ViewHolder {

        private final ImageView playerImage;
        private final TextView nameView;
        private final TextView teamView;
        private final TextView statView;

        public StatisticsViewHolder(View itemView) {
            super(itemView);
            playerImage = (ImageView) itemView.findViewById(R.id.iv_stat_player_img);
            nameView = (TextView) itemView.findViewById(R.id.tv_stat_player_name);
            teamView = (TextView) itemView.findViewById(R.id.tv_stat_team_name);
            statView = (TextView) itemView.findViewById(R.id.tv_statistics_text);
        }
    }
}
