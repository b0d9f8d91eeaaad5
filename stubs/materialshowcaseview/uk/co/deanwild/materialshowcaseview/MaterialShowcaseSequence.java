/*
 * Stand-in for the materialshowcaseview library (not served by a registry), written for this app
 * from what MainActivity calls: shows its items one after another, each after the configured
 * delay, the next one when the previous is dismissed.
 */
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class MaterialShowcaseSequence {
    private final Activity activity;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config = new ShowcaseConfig();

    public MaterialShowcaseSequence(Activity activity) {
        this.activity = activity;
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    public void start() {
        showNext();
    }

    private void showNext() {
        if (items.isEmpty() || activity.isFinishing()) {
            return;
        }
        final MaterialShowcaseView item = items.remove(0);
        activity.getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                item.show(activity, new Runnable() {
                    @Override
                    public void run() {
                        showNext();
                    }
                });
            }
        }, config.delay);
    }
}
