/*
 * Adapts a list of Sponsor objects to grid cells. Each cell is inflated once and then reused
 * through convertView, and on each bind it gets the sponsor's name and a thumbnail that Glide
 * loads into it.
 */
package adapters;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;

import models.Sponsor;

/**
 * Grid cells of the sponsors screen: each sponsor's thumbnail and name.
 */
public class SponsorAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * Held as given; positions index it directly, and the item id is the position.
     */
    private ArrayList<Sponsor> sponsors;

    public SponsorAdapter(Activity activity, ArrayList<Sponsor> sponsors) {
        this.activity = activity;
        this.sponsors = sponsors;
    }

    @Override
    public int getCount() {
        return sponsors.size();
    }

    @Override
    public Sponsor getItem(int position) {
        return sponsors.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // attachToRoot is false because the grid adds the cell itself.
            convertView = activity.getLayoutInflater().inflate(R.layout.list_item_sponsor, parent, false);
        }
        Sponsor sponsor = sponsors.get(position);
        ((TextView) convertView.findViewById(R.id.tv_sponsor_name)).setText(sponsor.getSponsorName());
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so cells
        // scrolled back into view load from cache. default_ shows while loading and when the load
        // fails.
        Glide.with(activity).load(sponsor.getThumbnail()).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_).error(R.drawable.default_)
                .into((ImageView) convertView.findViewById(R.id.iv_sponsor));
        return convertView;
    }
}
