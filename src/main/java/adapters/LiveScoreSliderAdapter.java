/*
 * Builds one ViewPager page per match from a list held by reference. instantiateItem inflates the
 * slider layout, fills the score, team names, result summary and both team logos, adds the page to
 * the container and returns it as its own key; destroyItem removes it again. Tapping a page opens
 * the result details screen and passes that match's fields as string extras.
 */
package adapters;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.prirenia.kgl_2020.activity.ResultDetailsFromSchedule;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

import models.MatchInfo;

/**
 * A pager adapter with one page per match. The page object is the inflated view itself, which both
 * isViewFromObject() and destroyItem() rely on.
 */
public class LiveScoreSliderAdapter extends androidx.viewpager.widget.PagerAdapter {
    Activity activity;
    /**
     * Not copied, so the page count and the data each page shows follow changes made to this list.
     */
    ArrayList<MatchInfo> matches;

    public LiveScoreSliderAdapter(Activity activity, ArrayList<MatchInfo> matches) {
        this.activity = activity;
        this.matches = matches;
    }

    @Override
    public int getCount() {
        return matches.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // A page matches its key only when it is that very view, as returned by instantiateItem().
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // The inflater comes from the activity's system service, so pages are inflated with the
        // activity's context.
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.layout_home_slider, container, false);
        try {
            TextView resultScore = view.findViewById(R.id.tv_result_score);
            resultScore.setText(matches.get(position).getResultScore());
            TextView team_one = view.findViewById(R.id.tv_team_one);
            team_one.setText(matches.get(position).getTeam1());
            TextView team_two = view.findViewById(R.id.tv_team_two);
            team_two.setText(matches.get(position).getTeam2());
            TextView resultSummary = view.findViewById(R.id.tv_result);
            resultSummary.setText(matches.get(position).getResultSummary());

            ImageView team1 = view.findViewById(R.id.iv_team1_image);
            ImageView team2 = view.findViewById(R.id.iv_team2_image);

            // Each logo has its own Glide request; default_ is shown while loading and also when
            // the load fails.
            com.bumptech.glide.Glide.with(activity)
                    .load(matches.get(position).getTeam1Image())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_)
                    .error(R.drawable.default_)
                    .into(team1);
            com.bumptech.glide.Glide.with(activity)
                    .load(matches.get(position).getTeam2Image())
                    .diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.default_)
                    .error(R.drawable.default_)
                    .into(team2);

            // The page is added here so that instantiateItem returns a view already inside the
            // container, matching the removal in destroyItem().
            container.addView(view);

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The match is read from the list at click time, so the extras describe
                    // whichever match sits at this index when the page is tapped.
                    Intent intent = new Intent(activity, ResultDetailsFromSchedule.class);
                    Bundle bundle = new Bundle();
                    // Every value is put as a string under a fixed key; the receiving screen must
                    // read the same keys, including the upper-case ID.
                    bundle.putString("time", matches.get(position).getTime());
                    bundle.putString("date", matches.get(position).getDate());

                    bundle.putString("team", matches.get(position).getTeam());
                    bundle.putString("image", matches.get(position).getImage());
                    bundle.putString("team1_image_url", matches.get(position).getTeam1Image());
                    bundle.putString("team2_image_url", matches.get(position).getTeam2Image());
                    bundle.putString("winner_name", matches.get(position).getWinnerName());
                    bundle.putString("score_board", matches.get(position).getScoreBoard());
                    bundle.putString("result", matches.get(position).getResult());
                    bundle.putString("team1", matches.get(position).getTeam1());
                    bundle.putString("team2", matches.get(position).getTeam2());
                    bundle.putString("text1", matches.get(position).getText1());
                    bundle.putString("text2", matches.get(position).getText2());
                    bundle.putString("ID", matches.get(position).getId());
                    bundle.putString("result_data", matches.get(position).getResultData());
                    intent.putExtras(bundle);
                    activity.startActivity(intent);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem() added for this page.
        container.removeView((View) object);
    }
}
