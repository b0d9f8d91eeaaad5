/*
 * Supplies ListView rows for a list of ScheduleItem entries in the same way as ResultAdapter, but
 * inflates list_schedule_new and fills no result text. getView reuses or inflates a row and
 * bindView writes the date parts, time, match number, team names and team images from the item at
 * that position. Tapping a row packs the item's fields into a Bundle and starts
 * ResultDetailsFromSchedule without writing anything to AppPrefs first.
 */
package adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prirenia.kgl_2020.activity.ResultDetailsFromSchedule;
import com.prirenia.rpgl_2023.R;

import java.text.ParseException;
import java.util.List;
import models.ScheduleItem;
import app.net.AppPrefs;

public class ScheduleAdapter extends BaseAdapter {
    Context context;

    /**
     * Kept as given rather than copied; every read in getCount, getItem, bindView and the click
     * listener goes through this list by position.
     */
    private List<ScheduleItem> items;
    public int screenHeight;
    public int screenWidth;
    Typeface typefaceRegular;
    Typeface typefaceLight;
    Typeface typefaceBold;
    AppPrefs settings;

    public ScheduleAdapter(Context context, List<ScheduleItem> items) {
        this.context = context;
        this.items = items;
        settings = new AppPrefs(context);
        // Screen size comes from AppPrefs as text; a value that is not a whole number makes
        // parseInt throw NumberFormatException and the adapter cannot be built.
        screenHeight = Integer.parseInt(settings.getDeviceHeight());
        screenWidth = Integer.parseInt(settings.getDeviceWidth());

        // Typefaces are read from assets once here and reused by every bound row.
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/regular.ttf");
        typefaceLight = Typeface.createFromAsset(context.getAssets(), "fonts/light.ttf");
        typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/bold.ttf");
    }



    /**
     * Same mapping as ResultAdapter.monthName: 1 gives "JAN", 12 gives "DEC", and any other number
     * an empty string; the octal-looking 01 to 07 are the decimal values 1 to 7.
     */
    public static String monthName(int monthNumber)
    {
        switch (monthNumber) {
            case 01:
                return "JAN";
            case 02:
                return "FEB";
            case 03:
                return "MAR";
            case 04:
                return "APR";
            case 05:
                return "MAY";
            case 06:
                return "JUN";
            case 07:
                return "JUL";
            case 8:
                return "AUG";
            case 9:
                return "SEP";
            case 10:
                return "OCT";
            case 11:
                return "NOV";
            case 12:
                return "DEC";
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ScheduleItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not tied to a particular schedule item if the list is
        // reordered.
        return position;
    }
    /**
     * Every shown field of the row, including its click listener, is rewritten here, which lets a
     * recycled row from getView be reused without leftovers from its previous item.
     */
    public void bindView(final int position, View v) throws ParseException {

        LinearLayout rootLayout = (LinearLayout) v.findViewById(R.id.ll_rootChild);

        String matchDate = items.get(position).getDate();

        // the date comes as year-month-day
        String[] splitDate = matchDate.split("-");

        // With "2023-11-05", day is "05" and month "11", giving "NOV"; fewer than three
        // dash-separated parts throws ArrayIndexOutOfBoundsException, and a non-numeric month
        // throws NumberFormatException at the parse below, neither caught by getView.
        String year = splitDate[0];
        String month = splitDate[1];
        String day = splitDate[2];

        String monthName = ScheduleAdapter.monthName(Integer.parseInt(month));


        TextView date = (TextView) v.findViewById(R.id.txt_day);

        date.setTypeface(typefaceRegular);
        date.setText(day);

        TextView monthText = (TextView) v.findViewById(R.id.txt_date);
        monthText.setTypeface(typefaceRegular);
        monthText.setText(monthName);

        TextView timeResult = (TextView) v.findViewById(R.id.txt_time);
        timeResult.setTypeface(typefaceRegular);


        TextView cricketMatch = (TextView) v.findViewById(R.id.txt_match);
        cricketMatch.setTypeface(typefaceRegular);
        cricketMatch.setText("Match : "+items.get(position).getMatchId());

        timeResult.setText(items.get(position).getTime());

        TextView teams = (TextView) v.findViewById(R.id.txt_team);
        teams.setTypeface(typefaceRegular);

        TextView cricketTeams = (TextView) v.findViewById(R.id.txt_team2);
        cricketTeams.setTypeface(typefaceRegular);

        // Team names are read here but written to their views only after the image requests are
        // started; the order has no effect since each value goes to a different view.
        String team1 = items.get(position).getTeam1();
        String team2 = items.get(position).getTeam2();

        ImageView teamImage1 = (ImageView)v.findViewById(R.id.iv_team1_image);
        ImageView teamImage2 = (ImageView)v.findViewById(R.id.iv_team2_image);

        // Disk caching keeps both fetched and circle-cropped images, default_ stands in while
        // loading or on error, and a new request into a recycled ImageView replaces the earlier
        // one.
        Glide.with(context).load(items.get(position).getTeam1ImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.default_) .error(R.drawable.default_).into(teamImage1);
        Glide.with(context).load(items.get(position).getTeam2ImageUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).circleCrop().placeholder(R.drawable.default_) .error(R.drawable.default_).into(teamImage2);


        teams.setText(team1);
        cricketTeams.setText(team2);

        // Rebound on each bind with the current position captured, so a tap opens the match the
        // row shows now; unlike ResultAdapter, nothing is stored in AppPrefs before startActivity.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,ResultDetailsFromSchedule.class);
                // Keys must match what ResultDetailsFromSchedule reads. It reads result_data
                // unconditionally, so every sender puts it.
                Bundle b = new Bundle();
                b.putString("time", items.get(position).getTime());
                b.putString("date", items.get(position).getDate());
                b.putString("team", items.get(position).getTeam());
                b.putString("image", items.get(position).getImage());
                b.putString("winner_name", items.get(position).getWinnerName());
                b.putString("score_board", items.get(position).getScoreBoard());
                b.putString("result", items.get(position).getResult());
                b.putString("team1", items.get(position).getTeam1());
                b.putString("team2", items.get(position).getTeam2());
                b.putString("text1", items.get(position).getText1());
                b.putString("text2", items.get(position).getText2());
                b.putString("ID", items.get(position).getMatchId());
                b.putString("group", items.get(position).getGroup());
                b.putString("result_data", items.get(position).getResultData());
                b.putString("team1_image_url", items.get(position).getTeam1ImageUrl());
                b.putString("team2_image_url", items.get(position).getTeam2ImageUrl());
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        View convertView = v;
        try {

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.list_schedule_new, null);
            }

            bindView(position, convertView);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
