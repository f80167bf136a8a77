/*
 * Inflates a test layout through SkinLayoutInflater under Robolectric and checks that a
 * SkinManager event recolors only the views the layout marks. Each marked view takes the resource
 * of the same name with a _night suffix where one exists. The test also covers the listener
 * hearing each applied event, app:srcCompat images being skinned, stopEventHandler restoring the
 * original colors, and disableSkinPreference making a later event change nothing. The SkinConfig
 * lambda maps only the type "night" to a SkinEvent and returns null for every other type.
 */
package com.bravavik.android.skin;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bravavik.android.skinconfig.SkinConfig;
import com.bravavik.android.skinevent.SkinEvent;
import com.zm.module.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SkinManagerTest {

    @Test
    public void postEventSkinsMarkedViewsAndStopRestores() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LayoutInflater inflater = LayoutInflater.from(activity).cloneInContext(activity);
        // Setting the factory on a clone before inflate lets SkinLayoutInflater see each view's
        // attributes as it is created, and leaves the activity's own inflater untouched.
        inflater.setFactory2(new SkinLayoutInflater());
        View root = inflater.inflate(R.layout.skin_test, null);
        TextView skinned = root.findViewById(R.id.skin_skinned);
        TextView plain = root.findViewById(R.id.skin_plain);
        int title = activity.getColor(R.color.title);
        int night = activity.getColor(R.color.title_night);

        List<String> heard = new ArrayList<>();
        SkinManager manager = SkinManager.getInstance();
        manager.setListener(heard::add);
        SkinConfig config = (type, params) -> "night".equals(type) ? new SkinEvent("night") : null;
        manager.init(activity, config);
        // From the main thread the event runs on the AsyncTask pool and posts back to the main looper.
        manager.postEvent("night");
        // Polls up to 500 times at 10 ms, about five seconds. Sleeping gives the pool thread time
        // to run, and idling the paused main looper runs what it posted. The loop ends as soon as
        // the color changes.
        for (int i = 0; i < 500 && skinned.getCurrentTextColor() != night; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(night, skinned.getCurrentTextColor());
        assertEquals(title, plain.getCurrentTextColor());
        // The listener was told exactly once, with the event type.
        assertEquals(Collections.singletonList("night"), heard);
        // No title_night_night: the original resource stays.
        assertEquals(night, ((ColorDrawable) root.findViewById(R.id.skin_fallback).getBackground()).getColor());
        // app:srcCompat, the namespace that attribute takes, is skinned too.
        Drawable image = ((ImageView) root.findViewById(R.id.skin_image)).getDrawable();
        // A drawable that is not a ColorDrawable maps to 0, so the assert fails on the value
        // instead of throwing ClassCastException.
        assertEquals(night, image instanceof ColorDrawable ? ((ColorDrawable) image).getColor() : 0);

        manager.stopEventHandler();
        // stopEventHandler restores the color at once, with no looper idling needed.
        assertEquals(title, skinned.getCurrentTextColor());

        // After disableSkinPreference and a fresh init, a later night event must leave the title
        // color in place and must not reach the listener.
        manager.disableSkinPreference(activity);
        manager.init(activity, config);
        // Off the main thread postEvent runs on the caller, so joining the thread is enough.
        Thread poster = new Thread(() -> manager.postEvent("night"));
        poster.start();
        poster.join();
        // Idling drains anything the event posted to the main looper, so the asserts below would
        // see any change it caused.
        shadowOf(getMainLooper()).idle();
        assertEquals(title, skinned.getCurrentTextColor());
        assertEquals(1, heard.size());
    }
}
