/*
 * Robolectric tests for Main2Activity that fill its fields by id, click its views and then check
 * the output field, the clipboard, the latest toast or whether the screen is finishing. JUnit
 * makes a new test-class instance for each test method, and the activity and clipboard are
 * instance fields, so each test starts on a fresh screen with empty fields.
 */
package com.melnodor.replacetext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    /**
     * setup() takes the activity through its start-up lifecycle, so views exist and respond to
     * performClick before any test runs.
     */
    private final Main2Activity activity = Robolectric.buildActivity(Main2Activity.class).setup().get();
    /**
     * Taken from the activity under test, so the test sees the same clipboard that the copy and
     * paste buttons use.
     */
    private final ClipboardManager clipboard =
            (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

    private EditText field(int id) {
        return activity.findViewById(id);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * Runs a single conversion and returns the output text: the source text goes into beforeText2,
     * the separator into tikanmae2, then henkan2 is clicked and afterText2 is read back.
     */
    private String insert(String text, String separator) {
        field(R.id.beforeText2).setText(text);
        field(R.id.tikanmae2).setText(separator);
        click(R.id.henkan2);
        return field(R.id.afterText2).getText().toString();
    }

    @Test
    public void insertPutsTheSeparatorBetweenCharacters() {
        assertEquals("a--b--c", insert("abc", "--"));
        // An empty separator leaves the text unchanged, and empty input yields empty output.
        assertEquals("abc", insert("abc", ""));
        assertEquals("", insert("", "--"));
        // The separator goes around the surrogate pair as a whole, never between its two halves,
        // giving a, -, the pair, -, b.
        assertEquals("a-\uD83D\uDE00-b", insert("a\uD83D\uDE00b", "-"));
    }

    @Test
    public void copyPutsTheResultOnTheClipboard() {
        // Copy takes whatever afterText2 holds, so the test sets it directly with no conversion
        // first.
        field(R.id.afterText2).setText("a-b");
        click(R.id.copy2);
        assertEquals("a-b", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("クリップボードにコピーしました", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pasteTakesTheClipboardText() {
        clipboard.setPrimaryClip(ClipData.newPlainText("", "pasted"));
        click(R.id.harituke2);
        assertEquals("pasted", field(R.id.beforeText2).getText().toString());
        assertEquals("文字列を貼り付けました", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void clearEmptiesItsThreeFields() {
        int[] ids = {R.id.beforeText2, R.id.tikanmae2, R.id.afterText2};
        for (int id : ids) {
            field(id).setText("x");
        }
        // Clearing empties only these three fields.
        click(R.id.navigation_notifications2);
        for (int id : ids) {
            assertEquals("", field(id).getText().toString());
        }
    }

    @Test
    public void homeItemFinishesTheScreen() {
        click(R.id.navigation_home);
        // After the home item is clicked the activity is finishing, not opening another screen.
        assertTrue(activity.isFinishing());
    }
}
