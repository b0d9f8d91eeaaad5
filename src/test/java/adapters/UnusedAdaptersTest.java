/*
 * Checks three list and pager adapters by placing each in a real view of a Robolectric-built
 * activity, running the main looper so the views lay out their rows, and reading what the rows
 * show. The social-card test also registers activities in the shadow package manager, so which app
 * a tapped card opens depends on what has been installed at that point. The activity is set to
 * throw for an intent nothing resolves. A fresh activity is built before each test, so installs
 * and content views do not carry over.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.prirenia.rpgl_2023.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.net.HomeMenuItem;
import models.SocialLink;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * MenuAdapter, SocialAdapter and WrappingPagerAdapter, which no screen uses, each hosted in a
 * view of a plain test activity.
 */
@RunWith(RobolectricTestRunner.class)
public class UnusedAdaptersTest {
    /**
     * The exact page URIs the FaceBook and instagram cards are expected to open, compared as
     * parsed Uri values.
     */
    private static final String FACEBOOK = "https://www.facebook.com/example.league/";
    private static final String INSTAGRAM = "https://instagram.com/example.league?utm_medium=copy_link";

    private FragmentActivity activity;

    @Before
    public void hostActivity() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
    }

    /**
     * Makes the view the activity's content and runs pending main-looper work, which is when the
     * list lays out and creates its child rows; without the idle, getChildCount would still be 0.
     */
    private void show(View view) {
        activity.setContentView(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void menuAdapterShowsEachItemsNameAndIcon() {
        HomeMenuItem about = new HomeMenuItem();
        about.setCode("About");
        about.setIcon(R.drawable.about);
        HomeMenuItem copd = new HomeMenuItem();
        copd.setCode("Copd");
        copd.setIcon(R.drawable.copd);
        ListView list = new ListView(activity);
        list.setAdapter(new MenuAdapter(activity, new ArrayList<>(Arrays.asList(about, copd))));
        show(list);

        assertEquals(2, list.getChildCount());
        assertEquals("About", ((TextView) list.getChildAt(0).findViewById(R.id.tv_item)).getText().toString());
        assertEquals("Copd", ((TextView) list.getChildAt(1).findViewById(R.id.tv_item)).getText().toString());
        ImageView icon = list.getChildAt(1).findViewById(R.id.iv_item);
        // The shadow records which resource id the drawable was loaded from, so this proves the
        // row shows the item's own icon id.
        assertEquals(R.drawable.copd, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private RecyclerView socialCards() {
        // Three cards, the last named Twitter, which is expected to open nothing; each background
        // is a different colour so the binding of card 0 can be checked by colour.
        List<SocialLink> links = Arrays.asList(
                new SocialLink("FaceBook", "Follow us", "@example.league", new ColorDrawable(Color.BLUE), null),
                new SocialLink("instagram", "See the photos", "@example.league", new ColorDrawable(Color.MAGENTA), null),
                new SocialLink("Twitter", "Coming soon", "", new ColorDrawable(Color.CYAN), null));
        RecyclerView cards = new RecyclerView(activity);
        cards.setLayoutManager(new LinearLayoutManager(activity));
        cards.setAdapter(new SocialAdapter(activity, links));
        show(cards);
        // a device throws ActivityNotFoundException for an intent nothing resolves
        shadowOf(activity.getApplication()).checkActivities(true);
        // A browser handling both https hosts is installed first, so a plain view intent for
        // either page resolves before any app is installed.
        install(new ComponentName("org.example.browser", "org.example.browser.Browser"), "instagram.com", "www.facebook.com");
        return cards;
    }

    /**
     * Registers the component with an ACTION_VIEW, DEFAULT-category filter for https on each given
     * host with no port, so the package manager resolves view intents for those pages to it.
     */
    private void install(ComponentName component, String... hosts) {
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        for (String host : hosts) {
            filter.addDataAuthority(host, null);
        }
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    private Intent tap(RecyclerView cards, int position) {
        // Clicks the child at that index and returns the next intent the activity started, or null
        // when the click started nothing; the index equals the adapter position because all three
        // cards are laid out.
        cards.getChildAt(position).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void socialCardsOpenTheAppWhenInstalledElseTheBrowser() {
        RecyclerView cards = socialCards();
        assertEquals(3, cards.getChildCount());
        assertEquals("FaceBook", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_social_name)).getText().toString());
        assertEquals("Follow us", ((TextView) cards.getChildAt(0).findViewById(R.id.tv_social_middle)).getText().toString());
        assertEquals(Color.BLUE, ((ColorDrawable) cards.getChildAt(0).findViewById(R.id.ll_social_bg_color).getBackground()).getColor());

        // neither app installed: the browser gets the page
        Intent opened = tap(cards, 0);
        assertEquals(Uri.parse(FACEBOOK), opened.getData());
        // A null package means the intent is not pinned to an app, so it resolves to the browser
        // installed in socialCards.
        assertNull(opened.getPackage());
        opened = tap(cards, 1);
        assertEquals(Uri.parse(INSTAGRAM), opened.getData());
        assertNull(opened.getPackage());

        // The apps are installed after the cards are bound, so this shows the choice is made at
        // tap time: the same card now pins its intent to the app's package.
        install(new ComponentName("com.facebook.katana", "com.facebook.katana.Page"), "www.facebook.com");
        install(new ComponentName("com.instagram.android", "com.instagram.android.Page"), "instagram.com");
        opened = tap(cards, 0);
        assertEquals(Uri.parse(FACEBOOK), opened.getData());
        assertEquals("com.facebook.katana", opened.getPackage());
        opened = tap(cards, 1);
        assertEquals(Uri.parse(INSTAGRAM), opened.getData());
        assertEquals("com.instagram.android", opened.getPackage());

        // any other name opens nothing
        assertNull(tap(cards, 2));
    }

    /**
     * Builds a pager with one empty Fragment per title and a tab bar that reads its titles from
     * the pager's adapter, shows both, and returns the tab bar.
     */
    private TabLayout tabs(String... titles) {
        List<Fragment> pages = new ArrayList<>();
        for (String ignored : titles) {
            pages.add(new Fragment());
        }
        ViewPager pager = new ViewPager(activity);
        // The fragment manager places each page into the container whose id is the pager's, so the
        // pager needs an id before its pages are added.
        pager.setId(View.generateViewId());
        pager.setAdapter(new WrappingPagerAdapter(activity.getSupportFragmentManager(), pages,
                new ArrayList<>(Arrays.asList(titles))));
        TabLayout tabs = new TabLayout(activity);
        tabs.setupWithViewPager(pager);
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.addView(tabs);
        screen.addView(pager);
        show(screen);
        return tabs;
    }

    @Test
    public void pagerTitlesWrapOnlyWhenThereAreSeveralTabs() {
        // A single title keeps its space, while with two titles the space becomes a line break, so
        // "Team Points" shows as "Team\nPoints".
        TabLayout one = tabs("Team Points");
        assertEquals("Team Points", one.getTabAt(0).getText().toString());

        TabLayout several = tabs("Team Points", "Top Pairs");
        assertEquals(2, several.getTabCount());
        assertEquals("Team\nPoints", several.getTabAt(0).getText().toString());
        assertEquals("Top\nPairs", several.getTabAt(1).getText().toString());
    }
}
