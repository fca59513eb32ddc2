/*
 * Reads the saved nested stroke lists once in onCreate and shows them in a grid: the adapter gives
 * one cell per character slot, and each cell is a small view that replays that slot's strokes
 * through the pen view's static drawing routine, scaled down to the cell.
 */
package com.prirozo.hanzi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.prirozo.hanzi.PetType.ControllerPoint;
import com.prirozo.hanzi.PetType.NewDrawPenView;
import com.prirozo.hanzi.util.ScreenMetrics;

import java.util.ArrayList;

/**
 * 预览: every character's strokes as the practice screen saved them under "drawHanZiArr", one
 * small drawing per character, in order.
 */
public class YuLanActivity extends BaseActivity {

    private ArrayList<ArrayList<ArrayList<ControllerPoint>>> drawHanZiArr;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yulan_xml);
        // The cast is unchecked; readObject gives null when nothing was saved or the file cannot
        // be read, and that case falls back to an empty grid.
        drawHanZiArr = (ArrayList<ArrayList<ArrayList<ControllerPoint>>>) ObjectSaveTool.readObject(this, "drawHanZiArr");
        if (drawHanZiArr == null) {
            drawHanZiArr = new ArrayList<>();
        }
        ((GridView) findViewById(R.id.yulanGrid)).setAdapter(new YuLanAdapter());
    }

    /**
     * An inner class so it reads the activity's drawHanZiArr field directly; positions match the
     * practice screen's character slots.
     */
    public class YuLanAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return drawHanZiArr.size();
        }

        @Override
        public ArrayList<ArrayList<ControllerPoint>> getItem(int position) {
            return drawHanZiArr.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is made on every call, each holding the strokes of slot i.
            View cell = new StrokesView(YuLanActivity.this, getItem(i));
            cell.setBackgroundColor(Color.parseColor("#f4ecdc"));
            // Cells are a quarter of the screen width tall, e.g. 270 px on a 1080 px wide screen.
            int size = ScreenMetrics.getScreenWidth(YuLanActivity.this) / 4;
            cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, size));
            return cell;
        }
    }

    /** One character's strokes, scaled from the full-width pen view down to this view. */
    static class StrokesView extends View {
        private final ArrayList<ArrayList<ControllerPoint>> strokes;

        StrokesView(Context context, ArrayList<ArrayList<ControllerPoint>> strokes) {
            super(context);
            this.strokes = strokes;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // Strokes were recorded on a pen view as wide as the screen, so the cell width over
            // the screen width shrinks them to fit; a 270 px cell on a 1080 px screen gives 0.25,
            // so a point at x 400 lands at 100 and a 40 px pen line draws 10 px wide.
            float scale = getWidth() / (float) ScreenMetrics.getScreenWidth(getContext());
            canvas.scale(scale, scale);
            NewDrawPenView.drawStrokes(canvas, strokes);
        }
    }
}
