/*
 * Defines a hook that accepts an activity and a string and ignores both.
 */
package app.net;

import android.app.Activity;

public class ActivityHook {
    public void notifyActivity(Activity act, String str) {
        // Intentionally does nothing.
    }
}
