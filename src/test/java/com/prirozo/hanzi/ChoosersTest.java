/*
 * Drives the font and text choosers the way the practice screen uses them: a helper clicks the
 * practice button, checks which chooser was started for a result and builds it from that intent,
 * then another helper feeds the chooser's result back and brings the practice screen to the front
 * again. The tests check what reaches the practice screen afterwards, the chooser's own screens
 * and tab handling, and that every calligraphy view has its own typeface.
 */
package com.prirozo.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.prirozo.hanzi.ChangeFontAndWenZi.ChangeFontActivity;
import com.prirozo.hanzi.ChangeFontAndWenZi.ChangeTextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

/**
 * Native graphics mode lets fonts, typefaces and drawing behave as on a device rather than as
 * no-op shadows.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChoosersTest {

    /** Opens a chooser from the practice screen's button and starts it from the intent sent. */
    private static <T extends Activity> T open(ActivityController<LianZiActivity> practice, int button, Class<T> type) {
        // Clicking the practice screen's button must start the chooser for a result;
        // getNextStartedActivityForResult would give null, and the next line fail, if it were
        // started any other way.
        practice.get().findViewById(button).performClick();
        Intent intent = shadowOf(practice.get()).getNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Pausing and stopping the practice screen mirrors what Android does while the chooser
        // covers it, so back can restart it.
        practice.pause().stop();
        // Built from the very intent sent, so any extras the practice screen put on it arrive in
        // the chooser.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the chooser's result back and shows the practice screen again. */
    private static void back(ActivityController<LianZiActivity> practice, Activity chooser) {
        // Each chooser is expected to finish itself once a choice is made.
        assertTrue(chooser.isFinishing());
        ShadowActivity shadow = shadowOf(chooser);
        // The request intent names the chooser's class, which is how the shadow finds the matching
        // request, and the chooser's stored result code and data go to the practice screen's
        // onActivityResult.
        shadowOf(practice.get()).receiveResult(new Intent(practice.get(), chooser.getClass()),
                shadow.getResultCode(), shadow.getResultIntent());
        // Restart, start and resume bring the practice screen back the way returning from the
        // chooser would.
        practice.restart().start().resume();
        // Running queued main-thread work lets the grid lay out its children before they are read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins the text of the grid cells that are laid out, so it sees only children the grid has
     * created.
     */
    private static String characters(LianZiActivity activity) {
        GridView grid = activity.findViewById(R.id.Zigridview);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < grid.getChildCount(); i++) {
            text.append(((TextView) grid.getChildAt(i)).getText());
        }
        return text.toString();
    }

    @Test
    public void aChosenFontIsUsedForTemplateAndGrid() {
        ActivityController<LianZiActivity> practice = Robolectric.buildActivity(LianZiActivity.class).setup();
        ChangeFontActivity chooser = open(practice, R.id.genhuanziti, ChangeFontActivity.class);
        GridView names = chooser.findViewById(R.id.gridview);
        shadowOf(Looper.getMainLooper()).idle();
        // The font grid lists 12 names; the third, at position 2, is tapped.
        assertEquals(12, names.getCount());
        assertEquals("王羲之", ((TextView) names.getChildAt(2)).getText().toString());
        names.performItemClick(names.getChildAt(2), 2, 2);
        back(practice, chooser);

        // FontCache keeps one Typeface per file name, so the same instance proves the practice
        // screen took its typeface from the cache with that file.
        Typeface chosen = FontCache.getTypeface("王羲之书法字体.ttf", RuntimeEnvironment.getApplication());
        assertSame(chosen, ((TextView) practice.get().findViewById(R.id.zimoTex)).getTypeface());
        GridView grid = practice.get().findViewById(R.id.Zigridview);
        // The first grid cell must use the chosen font too, not only the large template.
        assertSame(chosen, ((TextView) grid.getChildAt(0)).getTypeface());
    }

    @Test
    public void savedOwnTextIsPractised() {
        ActivityController<LianZiActivity> practice = Robolectric.buildActivity(LianZiActivity.class).setup();
        ChangeTextActivity chooser = open(practice, R.id.shuruwenzi, ChangeTextActivity.class);
        EditText edit = chooser.findViewById(R.id.editText);
        // The input field starts with a placeholder text.
        assertEquals("请输入文字", edit.getText().toString());
        edit.setText("永和九年");
        chooser.findViewById(R.id.trueBut).performClick();
        back(practice, chooser);
        // Each typed character becomes one grid cell, and the first becomes the template.
        assertEquals("永和九年", characters(practice.get()));
        assertEquals("永", ((TextView) practice.get().findViewById(R.id.zimoTex)).getText().toString());
    }

    @Test
    public void emptyInputSavesThePlaceholder() {
        ChangeTextActivity chooser = Robolectric.buildActivity(ChangeTextActivity.class).setup().get();
        ((EditText) chooser.findViewById(R.id.editText)).setText("");
        chooser.findViewById(R.id.trueBut).performClick();
        // Confirming an empty field stores the placeholder under editText rather than an empty
        // string.
        assertEquals("请输入文字", chooser.getSharedPreferences("mydata", Context.MODE_PRIVATE).getString("editText", null));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void aPickedDefaultTextIsPractised() {
        ActivityController<LianZiActivity> practice = Robolectric.buildActivity(LianZiActivity.class).setup();
        ChangeTextActivity chooser = open(practice, R.id.shuruwenzi, ChangeTextActivity.class);
        // Switching to the preset tab shows its list and hides the input field.
        chooser.findViewById(R.id.morentexBut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = chooser.findViewById(R.id.morenList);
        assertTrue(list.isShown());
        assertFalse(chooser.findViewById(R.id.editText).isShown());
        String[] texts = chooser.getResources().getStringArray(R.array.morentex);
        list.performItemClick(list.getChildAt(1), 1, 1);
        back(practice, chooser);
        // Tapping entry 1 makes that array entry the practised text.
        assertEquals(texts[1], characters(practice.get()));
    }

    @Test
    public void aRecreatedTextChooserKeepsOneCopyOfEachTab() {
        ActivityController<ChangeTextActivity> controller = Robolectric.buildActivity(ChangeTextActivity.class).setup();
        controller.get().findViewById(R.id.morentexBut).performClick();
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        ChangeTextActivity chooser = controller.get();
        assertEquals(2, chooser.getSupportFragmentManager().getFragments().size());
        assertFalse(chooser.findViewById(R.id.editText).isShown());
        // Switching back to the own-text tab then shows the input and hides the list.
        chooser.findViewById(R.id.mytexBut).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(chooser.findViewById(R.id.editText).isShown());
        assertFalse(chooser.findViewById(R.id.morenList).isShown());
    }

    /**
     * Each chooser's back button finishes it.
     */
    @Test
    public void choosersBackButtonsCloseThem() {
        Activity font = Robolectric.buildActivity(ChangeFontActivity.class).setup().get();
        font.findViewById(R.id.back).performClick();
        assertTrue(font.isFinishing());
        Activity text = Robolectric.buildActivity(ChangeTextActivity.class).setup().get();
        text.findViewById(R.id.back).performClick();
        assertTrue(text.isFinishing());
    }

    @Test
    public void everyCalligraphyViewLoadsItsFont() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Each class is built by reflection with the (Context, AttributeSet) constructor that
        // inflation uses, with null attributes, and must end up with its own typeface rather than
        // the default.
        for (String name : new String[] {"BDSRFont", "HTJFont", "LGQFont", "MFFont", "OYXFont", "QGFont",
                "WXZFont", "YZQFont", "ZMFFont", "ZSLfont"}) {
            TextView view = (TextView) Class.forName("com.prirozo.hanzi.Font." + name)
                    .getConstructor(Context.class, android.util.AttributeSet.class).newInstance(context, null);
            assertNotNull(name, view.getTypeface());
            assertNotSame(name, Typeface.DEFAULT, view.getTypeface());
        }
    }
}
