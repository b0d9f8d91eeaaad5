/*
 * Shows one image as a slider page: createFragment stores the URL in a new page's arguments, and
 * onCreateView reads it back and has Glide load it into the inflated ImageView.
 */
package fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.prirenia.rpgl_2023.R;

/**
 * A slider page of a result's details: one of the result's images, loaded from its URL.
 */
public class SliderFragmentFactory extends Fragment {

    /**
     * Called on any instance, it returns a fresh page; the URL travels in the arguments Bundle,
     * which the framework keeps when it recreates the fragment.
     */
    public Fragment createFragment(String imageUrl) {
        SliderFragmentFactory page = new SliderFragmentFactory();
        Bundle args = new Bundle();
        args.putString("image_url", imageUrl);
        page.setArguments(args);
        return page;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ImageView image = (ImageView) inflater.inflate(R.layout.fragment_slider_image, container, false);
        // Caches both source and resized images on disk, and shows the default drawable while
        // loading and again if the load fails.
        Glide.with(this).load(getArguments().getString("image_url")).diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.default_).error(R.drawable.default_).centerCrop().into(image);
        return image;
    }
}
