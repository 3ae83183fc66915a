/*
 * Starts the launcher activity named by the manifest's launch intent and runs the main looper
 * three seconds ahead so the splash can hand over. It then starts the activity the splash asked
 * for, using that same intent. Both activities' simple names are printed. The second activity's
 * content view is then walked, printing each view with an id, its text if it is a TextView, and
 * whether it is shown.
 */
package com.zenvaza.qiren;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start: runs the manifest's launcher activity under Robolectric, lets the splash hand
 * over, and prints which activity shows and which of its views are visible.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        System.out.println("Showing " + splash.getClass().getSimpleName());
        // Three seconds covers the splash's delay; if no activity has been started by then, next
        // is null and the following line throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = shadowOf(splash).getNextStartedActivity();
        Class<? extends Activity> shown = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(shown, next).setup().get();
        System.out.println("Showing " + activity.getClass().getSimpleName());
        print(activity, activity.findViewById(android.R.id.content), "");
    }

    private static void print(Activity activity, View view, String indent) {
        // The content root itself is left out, and views without an id print nothing but still
        // have their children visited.
        if (view.getId() != View.NO_ID && view.getId() != android.R.id.content) {
            String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
            System.out.println(indent + activity.getResources().getResourceEntryName(view.getId()) + text + ": "
                    + (view.isShown() ? "visible" : "gone"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level down adds two spaces of indent.
                print(activity, ((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
