/*
 * Robolectric tests that drive MainActivity only through the views in its linearLayout and check
 * the text, clipboard, toast and soft-keyboard state they leave behind. start runs before every
 * test, so each test gets a fresh activity whose field holds the default two lines. Views are
 * picked by child index, and clicks and raw touch events are fed in directly. Keyboard state is
 * read from the InputMethodManager's shadow.
 */
package elena.reverselines;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    MainActivity activity;
    Button reverse;
    EditText field;
    Button copy;
    InputMethodManager imm;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so the layout and its
        // children exist before they are looked up.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The casts depend on the child order: 1 is the ad, 2 the reverse button, 3 the field and
        // 4 the copy button. Any reordering fails here with a ClassCastException.
        reverse = (Button) activity.linearLayout.getChildAt(2);
        field = (EditText) activity.linearLayout.getChildAt(3);
        copy = (Button) activity.linearLayout.getChildAt(4);
        imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    @Test
    public void startShowsAdButtonsAndFieldInOrder() {
        assertFalse(activity.getSupportActionBar().isShowing());
        assertTrue(activity.linearLayout.getChildAt(1) instanceof AdView);
        assertEquals("REVERSE LINES", reverse.getText().toString());
        assertEquals("Line 1\nLine 2", field.getText().toString());
        assertEquals("COPY CONTENT TO CLIPBOARD", copy.getText().toString());
    }

    @Test
    public void reverseTurnsLinesAround() {
        reverse.performClick();
        assertEquals("Line 2\nLine 1", field.getText().toString());
    }

    @Test
    public void reverseSplitsOnEveryBreakAndDropsTrailingOne() {
        // Each of \r\n, \r and \n counts as one break, giving a, b, c and d. The final \n adds no
        // empty line, so the reversed result joined by \n is "d\nc\nb\na".
        field.setText("a\r\nb\rc\nd\n");
        reverse.performClick();
        assertEquals("d\nc\nb\na", field.getText().toString());
    }

    @Test
    public void reverseLeavesEmptyFieldEmpty() {
        // With no lines at all, the result must stay empty rather than become a lone break.
        field.setText("");
        reverse.performClick();
        assertEquals("", field.getText().toString());
    }

    @Test
    public void copyPutsTextOnClipboard() {
        copy.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Copied Text", clipboard.getPrimaryClip().getDescription().getLabel().toString());
        assertEquals("Line 1\nLine 2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Copied text to clipboard.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void touchingBackgroundHidesKeyboard() {
        // The keyboard is shown first, so the later false proves that the touch hid it.
        imm.showSoftInput(field, 0);
        touch(activity.linearLayout, MotionEvent.ACTION_DOWN);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void touchingReverseHidesKeyboardAndStillReverses() {
        imm.showSoftInput(field, 0);
        // A DOWN and UP pair is sent, not performClick, so that the hiding touch handling runs and
        // the click still gets through.
        touch(reverse, MotionEvent.ACTION_DOWN);
        touch(reverse, MotionEvent.ACTION_UP);
        // View posts its click to the main looper on ACTION_UP, so the looper must idle before the
        // reversal can be seen.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertEquals("Line 2\nLine 1", field.getText().toString());
    }

    private static void touch(View view, int action) {
        // The event is built with down and event time 0 at point (1,1) in view coordinates with no
        // meta state, so it lands just inside the view's top-left corner.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
    }
}
