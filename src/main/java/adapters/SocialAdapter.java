/*
 * Shows a RecyclerView list of SocialLink entries, each row with a name, two text lines, a
 * background drawable and an icon loaded by Glide. onCreateViewHolder inflates list_item_social
 * and the holder looks up its views once; onBindViewHolder fills them and sets a click listener. A
 * click on a row named Facebook or Instagram, in any letter case, tries the matching app first and
 * falls back to a plain view intent for the same address; other names do nothing.
 */
package adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prirenia.rpgl_2023.R;

import java.util.List;
import models.SocialLink;

public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialViewHolder> {
    private List<SocialLink> items;
    private Context context;

    /**
     * Takes an Activity, so startActivity in the click handler runs from an activity context.
     */
    public SocialAdapter(Activity context, List<SocialLink> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Any exception while filling the row is caught and printed, which can leave that row partly
     * filled and without its click listener.
     */
    @Override
    public void onBindViewHolder(SocialViewHolder holder, int position) {
        try{
            SocialLink item = items.get(position);
            holder.nameView.setText(item.getName());
            holder.middleView.setText(item.getMiddleText());
            holder.bottomView.setText(item.getBottomText());
            holder.backgroundView.setBackground(item.getBackground());

            // skipMemoryCache(true) keeps icons out of Glide's memory cache, so each bind loads
            // the icon again from the disk cache or the source.
            Glide.with(context)
                    .load(item.getIcon())
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .skipMemoryCache(true)
                    .into(holder.iconView);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Names are compared ignoring case, so "facebook" or "FACEBOOK" both match;
                    // the address opened is fixed in code, not taken from the item.
                    if (item.getName().equalsIgnoreCase("FaceBook")) {

                        final String faceBookUrl = "https://www.facebook.com/example.league/";
                        Uri faceBookUri = Uri.parse(faceBookUrl);

                        Intent faceBookIntent = new Intent(Intent.ACTION_VIEW,faceBookUri);
                        // setPackage limits the intent to that one app; if it is not installed,
                        // startActivity throws ActivityNotFoundException, caught below, and the
                        // same address is opened with an unrestricted view intent.
                        faceBookIntent.setPackage("com.facebook.katana");

                        // fall back to the browser when the app is not installed
                        try
                        {
                            context.startActivity(faceBookIntent);
                        }
                        catch (Exception e)
                        {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://www.facebook.com/example.league/")));
                        }

                    } else if (item.getName().equalsIgnoreCase("Instagram")) {
                        final String instagramUrl = "https://instagram.com/example.league?utm_medium=copy_link";
                        Uri instagramUri = Uri.parse(instagramUrl);

                        Intent instagramIntent = new Intent(Intent.ACTION_VIEW,instagramUri);
                        // Same app-first, then any-handler order as the Facebook branch, using the
                        // Instagram app's package.
                        instagramIntent.setPackage("com.instagram.android");

                        try
                        {
                            context.startActivity(instagramIntent);
                        }
                        catch (Exception e)
                        {
                            context.startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("https://instagram.com/example.league?utm_medium=copy_link")));
                        }
                    }
                }

            });
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public SocialViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against parent with attachToRoot false, so the row gets the parent's layout
        // params while RecyclerView itself attaches it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_social, parent, false);
        return new SocialViewHolder(view);
    }

    /**
     * Looks up the five row views once per inflated row, so each bind only sets their contents.
     */
    public class SocialViewHolder extends RecyclerView.ViewHolder {

        private final ImageView iconView;
        private final TextView nameView;
        private final TextView middleView;
        private final TextView bottomView;
        private final LinearLayout backgroundView;

        public SocialViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_social_icon);
            nameView = (TextView) itemView.findViewById(R.id.tv_social_name);
            middleView = (TextView) itemView.findViewById(R.id.tv_social_middle);
            bottomView = (TextView) itemView.findViewById(R.id.tv_social_btm);
            backgroundView = (LinearLayout) itemView.findViewById(R.id.ll_social_bg_color);
        }
    }
}
