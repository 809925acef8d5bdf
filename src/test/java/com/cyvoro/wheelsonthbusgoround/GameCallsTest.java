/*
 * Exercises the static calls the game makes into the activity: moving and hiding the banner, the
 * back key with its quit dialog, the More games button and the language switch. Each test launches
 * through Launch and reaches the activity through wheelsonthbusgoround's static accessors. The
 * effects are read from views, Robolectric's shadows or the locale. Most checks read the views
 * straight after each call with no looper idling, so these changes take effect at once on the test
 * thread.
 */
package com.cyvoro.wheelsonthbusgoround;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.ais.constants.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class GameCallsTest {
    @Test
    public void gameHidesShowsAndMovesTheBanner() throws Exception {
        Activity activity = Launch.launch();
        RelativeLayout adLayer = Launch.adLayer(activity);

        wheelsonthbusgoround ad = wheelsonthbusgoround.getAd();
        // getAd returns the launched activity itself, so every change lands in the same view tree
        // that adLayer came from.
        assertSame(activity, ad);
        ad.adhide();
        assertEquals(View.GONE, adLayer.getVisibility());
        ad.adshow();
        assertEquals(View.VISIBLE, adLayer.getVisibility());
        ad.adup();
        // Only the vertical part of the gravity changes; horizontal centering stays in both
        // positions.
        assertEquals(Gravity.TOP | Gravity.CENTER_HORIZONTAL, adLayer.getGravity());
        ad.addown();
        assertEquals(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, adLayer.getGravity());
    }

    @Test
    public void backKeyAsksToQuitOnlyOnTheMainScreen() throws Exception {
        Activity activity = Launch.launch();

        wheelsonthbusgoround.mainScreenFalse();
        // getInstance is where the back-key check runs: after mainScreenFalse it opens no dialog,
        // and after mainScreenTrue it opens one.
        assertSame(activity, wheelsonthbusgoround.getInstance());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // showAdDialog opens the dialog whatever the screen flag; its No button only closes it.
        wheelsonthbusgoround.getAd().showAdDialog();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's dismissal, which is posted to the main looper, run before
        // isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        wheelsonthbusgoround.mainScreenTrue();
        wheelsonthbusgoround.getInstance();
        // Yes calls finish on the activity.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void moreGamesButtonOpensThePublishersPage() throws Exception {
        Activity activity = Launch.launch();

        wheelsonthbusgoround.showMore();
        ArrayList<View> found = new ArrayList<>();
        // The button is found by its text in the decor view.
        activity.getWindow().getDecorView().findViewsWithText(found, "More games", View.FIND_VIEWS_WITH_TEXT);
        View more = found.get(0);
        more.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The intent's data is compared with Config's value, so the test follows that constant if
        // it changes.
        assertEquals(Config.MORE_GAMES_URL, opened.getDataString());

        wheelsonthbusgoround.hideMore();
        assertEquals(View.GONE, more.getVisibility());
    }

    @Test
    public void gameSwitchesTheLanguage() throws Exception {
        Activity activity = Launch.launch();

        wheelsonthbusgoround.call_multilang("fr");

        // The first check covers the JVM default used by Java formatting, the second the
        // configuration that Android resource lookup reads.
        assertEquals("fr", Locale.getDefault().getLanguage());
        assertEquals("fr", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
