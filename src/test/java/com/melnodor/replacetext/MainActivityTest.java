/*
 * Robolectric tests for MainActivity. They check layout and banner start-up, replacement, copy,
 * paste and clear, opening the insertion screen, and when the review prompt appears. Each test
 * gets a fresh activity because the fields are set per test instance. Effects outside the screen
 * are observed through log tags, the clipboard, toasts and the next started intent.
 */
package com.melnodor.replacetext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final ClipboardManager clipboard =
            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void startShowsTheScreenAndLoadsTheBanner() {
        // All four text fields must match the width of beforeText.
        int width = field(R.id.beforeText).getWidth();
        for (int id : new int[] {R.id.tikanmae, R.id.tikango, R.id.afterText}) {
            assertEquals(width, field(id).getWidth());
        }
        // A width above zero shows each view was laid out and is visible after setup.
        for (int id : new int[] {R.id.henkan, R.id.copy, R.id.harituke, R.id.adView, R.id.navigation}) {
            assertTrue(activity.findViewById(id).getWidth() > 0);
        }
        // Log lines under these tags show that ad initialisation and the banner load request both
        // ran during start-up with no click.
        assertFalse(ShadowLog.getLogsForTag("MobileAds").isEmpty());
        assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());
    }

    @Test
    public void replaceSwapsEveryMatch() {
        // Every XY is replaced, not only the first: aXYbXYc with XY replaced by - gives a-b-c.
        field(R.id.beforeText).setText("aXYbXYc");
        field(R.id.tikanmae).setText("XY");
        field(R.id.tikango).setText("-");
        click(R.id.henkan);
        assertEquals("a-b-c", field(R.id.afterText).getText().toString());
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        // With afterText still empty, copy puts nothing on the clipboard and shows no toast.
        click(R.id.copy);
        assertNull(clipboard.getPrimaryClip());
        assertNull(ShadowToast.getLatestToast());

        field(R.id.afterText).setText("result");
        click(R.id.copy);
        assertEquals("result", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("クリップボードにコピーしました", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteTakesTheClipboardText() {
        // The clipboard starts empty, so paste shows the no-text toast and leaves beforeText
        // alone.
        click(R.id.harituke);
        assertEquals("クリップボードに文字列が存在しません", ShadowToast.getTextOfLatestToast());

        clipboard.setPrimaryClip(ClipData.newPlainText("", "pasted"));
        click(R.id.harituke);
        assertEquals("pasted", field(R.id.beforeText).getText().toString());
        assertEquals("文字列を貼り付けました", ShadowToast.getTextOfLatestToast());

        // A clip whose text is empty is treated the same as no clip at all.
        clipboard.setPrimaryClip(ClipData.newPlainText("", ""));
        click(R.id.harituke);
        assertEquals("クリップボードに文字列が存在しません", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesAllFourFields() {
        int[] ids = {R.id.beforeText, R.id.tikanmae, R.id.tikango, R.id.afterText};
        for (int id : ids) {
            field(id).setText("x");
        }
        // In this activity the clear item also has the id navigation_notifications2.
        click(R.id.navigation_notifications2);
        for (int id : ids) {
            assertEquals("", field(id).getText().toString());
        }
    }

    @Test
    public void insertItemOpensTheInsertionScreen() {
        // Checks only the class named by the intent the activity tried to start.
        click(R.id.navigation_notifications);
        assertEquals(Main2Activity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void reviewIsLaunchedOnTheFifthAndThirteenthReplace() {
        // Press numbers on which a review launch was seen. The activity keeps its count across
        // clicks, and presses count even with empty fields.
        List<Integer> prompted = new ArrayList<>();
        for (int press = 1; press <= 20; press++) {
            int before = ShadowLog.getLogsForTag("ReviewManager").size();
            click(R.id.henkan);
            // A launch is detected when the ReviewManager log grows during this one click. Over 20
            // presses only presses 5 and 13 qualify.
            if (ShadowLog.getLogsForTag("ReviewManager").size() > before) {
                prompted.add(press);
            }
        }
        assertEquals(Arrays.asList(5, 13), prompted);
    }
}
