/*
 * Builds leaderboard rows from TeamStanding objects. Each row shows the team's name, its played,
 * won, lost, tied, no-decision and point figures, and a circular logo. The row heights are scaled
 * from the screen height saved in AppPrefs. The inflater, fonts and screen size are read once in
 * the constructor and then shared by every getView call.
 */
package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.net.AppPrefs;

import com.bumptech.glide.Glide;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

import model.TeamStanding;

public class LeaderboardAdapter extends BaseAdapter {
    Context context;
    ArrayList<TeamStanding> teams;
    public int screenHeight;
    public int screenWidth;
    /**
     * The inflater of this adapter's context.
     */
    private LayoutInflater inflater = null;
     AppPrefs settings;
    Typeface lightFont,regularFont;
    public LeaderboardAdapter(Context ctx, ArrayList<TeamStanding> teams) {
        this.context = ctx;
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.teams=teams;
        settings=new AppPrefs(context);
        // The saved height and width are parsed as integers here. A missing or non-numeric value
        // throws NumberFormatException and stops the adapter from being built.
        screenHeight = Integer.parseInt(settings.getDeviceHeight());
        screenWidth = Integer.parseInt(settings.getDeviceWidth());
        // Both typefaces are loaded from the app's assets once, so rows don't reload a font file
        // on every bind. Only the regular face is applied to the rows.
        regularFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/regular.ttf");
        lightFont = Typeface.createFromAsset(ctx.getAssets(), "fonts/light.ttf");
    }

    @Override
    public int getCount() {
        return teams.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View vi;
        // A new row is inflated on every call and convertView is never reused, so each row starts
        // from the layout's defaults before its visibility and text are set.
        vi = inflater.inflate(R.layout.list_leaderboard, null);
        try {
            LinearLayout ll_tab_control = (LinearLayout) vi.findViewById(R.id.ll_tab_control);
            // Multiplying before dividing keeps integer precision. For example, a height of 1920
            // gives 1920*6 = 11520, and 11520/100 = 115 pixels, while dividing first would give
            // 19*6 = 114.
            ll_tab_control.getLayoutParams().height=screenHeight * 6/100;
            LinearLayout ll_main_view = (LinearLayout) vi.findViewById(R.id.ll_main_view);
            LinearLayout ll_gap = (LinearLayout) vi.findViewById(R.id.ll_tab_control_sub7);
            ll_gap.getLayoutParams().height=screenHeight * 6/100;

            TeamStanding ls = teams.get(position);
            // Header row is only shown above the first entry
            if (position==0){
                ll_tab_control.setVisibility(View.VISIBLE);
            }else{
                ll_tab_control.setVisibility(View.GONE);

            }
            // The main header view follows the same rule and is visible only for position 0.
            ll_main_view.setVisibility(((position==0)?View.VISIBLE:View.GONE));
            TextView tvName = (TextView) vi.findViewById(R.id.tv_team_name);
                tvName.setText(ls.getTeamName());
                tvName.setTypeface(regularFont);
            TextView tvP = (TextView) vi.findViewById(R.id.team_p);
                tvP.setText(ls.getPlayed());
                tvP.setTypeface(regularFont);
            TextView tvL = (TextView) vi.findViewById(R.id.team_l);
            tvL.setText(ls.getLost());
            tvL.setTypeface(regularFont);
            TextView tvPoint = (TextView) vi.findViewById(R.id.team_pts);
                tvPoint.setText(ls.getPoints());
                tvPoint.setTypeface(regularFont);
            TextView tvD = (TextView) vi.findViewById(R.id.team_nd);
                tvD.setText(ls.getNoDecision());
                tvD.setTypeface(regularFont);
            TextView tvW = (TextView) vi.findViewById(R.id.team_w);
                tvW.setText(ls.getWon());
                tvW.setTypeface(regularFont);
            TextView tvT = (TextView) vi.findViewById(R.id.team_t);
                tvT.setText(ls.getTied());
                tvT.setTypeface(regularFont);
            ImageView img = (ImageView) vi.findViewById(R.id.img_team);
            // The logo is cached on disk in every form, cropped to a circle, and shows the default
            // drawable both while it loads and when loading fails.
            Glide.with(context).load(ls.getImageUrl()).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.default_).error(R.drawable.default_).into(img);

        } catch (Exception e) {
            // Any failure while binding is printed, and the partly filled row is still returned.
            e.printStackTrace();
        }
        return vi;
    }
}
