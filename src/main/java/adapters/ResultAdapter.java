/*
 * Supplies ListView rows for a list of MatchResult items: getView reuses or inflates a
 * list_result_new row and hands it to bindView, which fills it from the item at that position. The
 * item's date is split as year-month-day, the month number is turned into a three-letter label by
 * monthName, and both team images are loaded by Glide. Tapping a row copies the match's fields
 * into a Bundle, writes "GROUP" through AppPrefs and starts ResultDetailsFromSchedule. Prefs,
 * screen size and typefaces are set up once in the constructor and shared by every row.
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
import models.MatchResult;
import app.net.AppPrefs;

/**
 * Adapter for a ListView of MatchResult rows. Each row shows day, month, time, match number, both
 * teams, the result and two team images, and opens ResultDetailsFromSchedule when tapped.
 */
public class ResultAdapter extends BaseAdapter {
    Context context;

    private List<MatchResult> items;
    public int screenHeight;
    public int screenWidth;
    Typeface typefaceRegular;
    Typeface typefaceLight;
    Typeface typefaceBold;
    AppPrefs settings;

    public ResultAdapter(Context context, List<MatchResult> items) {
        this.context = context;
        this.items = items;
        settings = new AppPrefs(context);
        // Integer.parseInt throws NumberFormatException if the stored height or width is not a
        // plain whole number, and nothing here catches it, so construction fails in that case.
        screenHeight = Integer.parseInt(settings.getDeviceHeight());
        screenWidth = Integer.parseInt(settings.getDeviceWidth());

        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/regular.ttf");
        typefaceLight = Typeface.createFromAsset(context.getAssets(), "fonts/light.ttf");
        typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/bold.ttf");
    }



    /**
     * Maps 1 to 12 to an upper-case three-letter month label and anything else, such as 0 or 13,
     * to an empty string. The literals 01 to 07 are octal in Java but equal their decimal values,
     * so month text "04" parsed to 4 still returns "APR".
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
    public MatchResult getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is its position, so ids follow the slot in the list rather than a particular
        // match.
        return position;
    }
    /**
     * Fills a new or recycled row from items.get(position) and replaces its click listener, so
     * every shown field is rewritten on each bind and nothing from the row's previous match is
     * left.
     */
    public void bindView(final int position, View converted) throws ParseException {
        LinearLayout rootLayout = (LinearLayout) converted.findViewById(R.id.ll_rootChild);

        String matchDate = items.get(position).getDate();

        // the date comes as year-month-day
        String[] splitDate = matchDate.split("-");

        // For "2023-04-09" this gives year "2023", month "04" and day "09"; a date with fewer than
        // three dash-separated parts makes splitDate[2] throw ArrayIndexOutOfBoundsException,
        // which getView does not catch.
        String year = splitDate[0];
        String month = splitDate[1];
        String day = splitDate[2];

        // A month part that is not numeric throws NumberFormatException here, also uncaught by
        // getView; a numeric one outside 1 to 12 just leaves the month label empty.
        String monthName = ResultAdapter.monthName(Integer.parseInt(month));


        TextView date = (TextView) converted.findViewById(R.id.txt_day);

        date.setTypeface(typefaceRegular);
        date.setText(day);

        TextView monthText = (TextView) converted.findViewById(R.id.txt_date);
        monthText.setTypeface(typefaceRegular);
        monthText.setText(monthName);

        TextView timeResult = (TextView) converted.findViewById(R.id.txt_time);
        timeResult.setTypeface(typefaceRegular);
        timeResult.setText(items.get(position).getTime());

        TextView cricketMatch = (TextView) converted.findViewById(R.id.txt_match);
        cricketMatch.setTypeface(typefaceRegular);
        cricketMatch.setText("Match : "+items.get(position).getMatchId());

        TextView teams = (TextView) converted.findViewById(R.id.txt_team);
        teams.setTypeface(typefaceRegular);
        teams.setText(items.get(position).getTeam1());

        TextView cricketTeams = (TextView) converted.findViewById(R.id.txt_team2);
        cricketTeams.setTypeface(typefaceRegular);
        cricketTeams.setText(items.get(position).getTeam2());

        TextView result = (TextView) converted.findViewById(R.id.txt_result);
        result.setTypeface(typefaceRegular);
        result.setText(items.get(position).getResult());

        ImageView teamImage1 = (ImageView)converted.findViewById(R.id.iv_team1_image);
        ImageView teamImage2 = (ImageView)converted.findViewById(R.id.iv_team2_image);

        // Glide loads each team image circle-cropped, keeps both the fetched and the transformed
        // image in its disk cache, and shows default_ while loading and if loading fails. A new
        // request into a recycled ImageView replaces that view's earlier request, so an older
        // image does not land in the reused row.
        Glide.with(context).load(items.get(position).getTeam1ImageUrl()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_) .error(R.drawable.default_).into(teamImage1);
        Glide.with(context).load(items.get(position).getTeam2ImageUrl()).circleCrop().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(R.drawable.default_) .error(R.drawable.default_).into(teamImage2);

        // A new listener is set on every bind and captures position, so a recycled row always
        // opens the match it currently shows.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,ResultDetailsFromSchedule.class);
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
                b.putString("result_data", items.get(position).getResultData());
                b.putString("group", items.get(position).getGroup());
                b.putString("team1_image_url", items.get(position).getTeam1ImageUrl());
                b.putString("team2_image_url", items.get(position).getTeam2ImageUrl());
                // Stored before startActivity, so the value is already set when ResultDetailsFromSchedule is
                // launched.
                settings.setResultSendFrom("GROUP");
                intent.putExtras(b);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Reuses the recycled view when the ListView supplies one, inflates list_result_new otherwise,
     * then binds it. Only ParseException is caught and printed; other exceptions from bindView,
     * such as those from a malformed date, reach the ListView.
     */
    @Override
    public View getView(final int position, View v, final ViewGroup parent) {
        View convertView = v;
        try {

            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.list_result_new, null);
            }

            bindView(position, convertView);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return convertView;
    }
}
