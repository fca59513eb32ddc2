/*
 * Tests the practice screen through its views: a helper writes one three-point stroke by
 * dispatching touch events to the pen view, another taps a grid character, and another presses the
 * preview button and reads back the stroke lists it saved. Ink is checked by drawing a view into a
 * bitmap and counting pixels unlike the top-left one. Together they check per-character strokes,
 * undo and clear, the settings panel blocking and styling strokes, the template switch, the
 * preview grid and the banner.
 */
package com.prirozo.hanzi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirozo.hanzi.PetType.ControllerPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LianZiActivityTest {

    /**
     * Running queued work after setup lets the grid create its cells before tests read them.
     */
    private static LianZiActivity start() {
        LianZiActivity activity = Robolectric.buildActivity(LianZiActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void write(LianZiActivity activity) {
        View pen = activity.findViewById(R.id.draw_pen_view);
        long t = SystemClock.uptimeMillis();
        // Down at (40,40), a move to (90,80) and up at (140,90) make one stroke of three points,
        // finished by the up event.
        pen.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 40, 40, 0));
        pen.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 90, 80, 0));
        pen.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 140, 90, 0));
    }

    private static void tapCharacter(LianZiActivity activity, int position) {
        GridView grid = activity.findViewById(R.id.Zigridview);
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    /** The strokes of each character, as the preview button saves them. */
    @SuppressWarnings("unchecked")
    private static ArrayList<ArrayList<ArrayList<ControllerPoint>>> saved(LianZiActivity activity) {
        // The preview button saves every slot's strokes under drawHanZiArr before opening the
        // preview, so reading the file right after reflects the current writing.
        activity.findViewById(R.id.yulanBut).performClick();
        return (ArrayList<ArrayList<ArrayList<ControllerPoint>>>) ObjectSaveTool.readObject(activity, "drawHanZiArr");
    }

    /** How many sampled pixels differ from the top left one, the paper. */
    private static int inked(View view) {
        // Samples every second pixel in both directions, e.g. a 400 by 400 view gives 200 by 200,
        // or 40000 samples.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int paper = bitmap.getPixel(0, 0);
        int inked = 0;
        for (int x = 0; x < bitmap.getWidth(); x += 2) {
            for (int y = 0; y < bitmap.getHeight(); y += 2) {
                inked += bitmap.getPixel(x, y) != paper ? 1 : 0;
            }
        }
        return inked;
    }

    @Test
    public void writingIsKeptPerCharacterWhenSwitching() {
        LianZiActivity activity = start();
        TextView template = activity.findViewById(R.id.zimoTex);
        GridView grid = activity.findViewById(R.id.Zigridview);
        View pen = activity.findViewById(R.id.draw_pen_view);
        // The stored default text gives 5 cells, and the first character is the template at start.
        assertEquals(5, grid.getChildCount());
        assertEquals("请", template.getText().toString());

        write(activity);
        assertTrue(inked(pen) > 0);
        tapCharacter(activity, 1);
        assertEquals("输", template.getText().toString());
        // Switching to a slot with no strokes leaves the pen view blank.
        assertEquals(0, inked(pen));
        write(activity);
        write(activity);
        tapCharacter(activity, 0);
        assertEquals("请", template.getText().toString());
        // Returning to slot 0 brings its one stroke back.
        assertTrue(inked(pen) > 0);

        ArrayList<ArrayList<ArrayList<ControllerPoint>>> saved = saved(activity);
        // Slot 0 holds one stroke, slot 1 two, and slot 2 none.
        assertEquals(1, saved.get(0).size());
        assertEquals(2, saved.get(1).size());
        assertEquals(0, saved.get(2).size());

        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void undoTakesBackTheLastStrokeAndClearTakesAll() {
        LianZiActivity activity = start();
        write(activity);
        write(activity);
        // Undo after two strokes leaves one.
        activity.findViewById(R.id.btn_back_canvas).performClick();
        assertEquals(1, saved(activity).get(0).size());

        // A fresh screen starts with empty slots, so clear is tested from two strokes again.
        activity = start();
        write(activity);
        write(activity);
        activity.findViewById(R.id.btn_clear_canvas).performClick();
        assertEquals(0, saved(activity).get(0).size());
    }

    @Test
    public void noStrokesWhileThePanelIsUp() {
        LianZiActivity activity = start();
        // While the settings panel is open the pen view takes no strokes; closing it with xiala
        // lets writing through again.
        activity.findViewById(R.id.setBut).performClick();
        write(activity);
        assertEquals(0, saved(activity).get(0).size());

        activity = start();
        activity.findViewById(R.id.setBut).performClick();
        activity.findViewById(R.id.xiala).performClick();
        write(activity);
        assertEquals(1, saved(activity).get(0).size());
    }

    @Test
    public void panelSettingsAreStoredUsedAndShownAgain() {
        LianZiActivity activity = start();
        activity.findViewById(R.id.setBut).performClick();
        activity.findViewById(R.id.border3small).performClick();
        activity.findViewById(R.id.color2).performClick();
        SeekBar seekBar = activity.findViewById(R.id.seekBar);
        seekBar.setProgress(12);
        // setProgress alone does not call the tracking callbacks, so the stop-tracking handler
        // that stores the width is called directly.
        activity.onStopTrackingTouch(seekBar);
        activity.findViewById(R.id.xiala).performClick();
        write(activity);
        ControllerPoint point = saved(activity).get(0).get(0).get(0);
        // The point carries the colour and width picked on the panel.
        assertEquals(Color.parseColor("#c60202"), point.color);
        assertEquals(12f, point.width, 0f);

        // A new screen reads the stored settings back: border image, selection markers and seek
        // bar position.
        LianZiActivity again = start();
        ImageView border = again.findViewById(R.id.border);
        assertEquals(Color.parseColor("#dfe6f6"), ((BitmapDrawable) border.getDrawable()).getBitmap().getPixel(0, 0));
        again.findViewById(R.id.setBut).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.bs3).getVisibility());
        assertEquals(View.INVISIBLE, again.findViewById(R.id.bs1).getVisibility());
        assertEquals(View.VISIBLE, again.findViewById(R.id.cs2).getVisibility());
        assertEquals(12, ((SeekBar) again.findViewById(R.id.seekBar)).getProgress());
    }

    @Test
    public void theSwitchHidesTheTemplate() {
        LianZiActivity activity = start();
        ((CompoundButton) activity.findViewById(R.id.Islinmo)).setChecked(true);
        // Checking the switch makes the template INVISIBLE, so it keeps its place in the layout.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.zimoTex).getVisibility());
    }

    @Test
    public void previewShowsEveryCharactersStrokesInOrder() {
        LianZiActivity activity = start();
        tapCharacter(activity, 2);
        write(activity);
        saved(activity);
        // Pressing preview started YuLanActivity, which is built from that intent.
        YuLanActivity preview = Robolectric.buildActivity(YuLanActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        GridView grid = preview.findViewById(R.id.yulanGrid);
        YuLanActivity.YuLanAdapter adapter = (YuLanActivity.YuLanAdapter) grid.getAdapter();
        assertEquals(5, adapter.getCount());
        assertEquals(0, adapter.getItem(0).size());
        // Only slot 2 was written on, so it alone holds a stroke.
        assertEquals(1, adapter.getItem(2).size());
        // Running queued work lays out the preview grid so its cells can be drawn.
        shadowOf(Looper.getMainLooper()).idle();
        // A cell's background is uniform, so a cell with no strokes counts no ink.
        assertEquals(0, inked(grid.getChildAt(0)));
        assertTrue(inked(grid.getChildAt(2)) > 0);
    }

    @Test
    public void theBannerShowsOnThePracticeScreenOnceTheAdSdkHasStarted() {
        Context context = RuntimeEnvironment.getApplication();
        // The SDK is initialised and started before the screen is built, so BaseActivity's banner
        // request can load.
        AdSdkManager.init(context, "app");
        AdSdkManager.start(context);
        LianZiActivity activity = start();
        // The practice screen's banner container holds exactly the one banner view added on load.
        assertEquals(1, ((ViewGroup) activity.findViewById(R.id.banner_view_container)).getChildCount());
    }
}
