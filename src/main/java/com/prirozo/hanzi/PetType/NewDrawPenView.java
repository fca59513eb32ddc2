package com.prirozo.hanzi.PetType;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * 书写板: the strokes written for the current character; finished strokes are kept in a bitmap.
 * The pen's colour and width come from "color" and "seekBar" in "mydata"; while "isStopDraw" is
 * true the view takes no strokes. Stroke lists are only ever replaced, never changed in place,
 * since the practice screen's slots share them.
 */
public class NewDrawPenView extends View {

    private final SharedPreferences sharedPreferences;
    /** One paint for every stroke, set to each stroke's colour and width as it is drawn. */
    private static final Paint STROKE_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG);

    static {
        STROKE_PAINT.setStyle(Paint.Style.STROKE);
        STROKE_PAINT.setStrokeCap(Paint.Cap.ROUND);
        STROKE_PAINT.setStrokeJoin(Paint.Join.ROUND);
    }

    private int penColor;
    private float penWidth;
    private ArrayList<ArrayList<ControllerPoint>> strokes = new ArrayList<>();
    private ArrayList<ControllerPoint> stroke;
    private Bitmap bitmap;
    private Canvas bitmapCanvas;

    public NewDrawPenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        sharedPreferences = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        rePaint();
    }

    /** Reads the pen colour (default black) and width (default 40) that the settings store. */
    public void rePaint() {
        String color = sharedPreferences.getString("color", "");
        penColor = color.equals("") ? Color.BLACK : Color.parseColor(color);
        penWidth = sharedPreferences.getInt("seekBar", 40);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (sharedPreferences.getBoolean("isStopDraw", false)) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            stroke = new ArrayList<>();
            strokes = new ArrayList<>(strokes);
            strokes.add(stroke);
        } else if (stroke == null) {
            return false;
        }
        stroke.add(new ControllerPoint(event.getX(), event.getY(), penWidth, penColor));
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            if (bitmapCanvas != null) {
                drawStroke(bitmapCanvas, stroke);
            }
            stroke = null;
        }
        invalidate();
        return true;
    }

    /**
     * Stores the current strokes in slot oldNum, then shows a copy of the strokes of slot
     * position, so that writing on goes into the copy.
     */
    public ArrayList<ArrayList<ArrayList<ControllerPoint>>> drawHanZi(
            ArrayList<ArrayList<ArrayList<ControllerPoint>>> list, int position, int oldNum) {
        list.set(oldNum, strokes);
        showStrokes(new ArrayList<>(list.get(position)));
        return list;
    }

    /** Code 0 clears all the writing. */
    public void setCanvasCode(int code) {
        if (code == 0) {
            showStrokes(new ArrayList<ArrayList<ControllerPoint>>());
        }
    }

    /** Takes back the last stroke. */
    public void redraw() {
        if (!strokes.isEmpty()) {
            showStrokes(new ArrayList<>(strokes.subList(0, strokes.size() - 1)));
        }
    }

    public void reset() {
        showStrokes(new ArrayList<ArrayList<ControllerPoint>>());
    }

    /** Frees the bitmap; it is made again when the view is laid out anew. */
    public void cleanBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
            bitmapCanvas = null;
        }
    }

    /** A null canvas, as when the screen is torn down, draws nothing. */
    @Override
    public void draw(Canvas canvas) {
        if (canvas != null) {
            super.draw(canvas);
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        cleanBitmap();
        if (w > 0 && h > 0) {
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmapCanvas = new Canvas(bitmap);
            showStrokes(strokes);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
        if (stroke != null) {
            drawStroke(canvas, stroke);
        }
    }

    private void showStrokes(ArrayList<ArrayList<ControllerPoint>> shown) {
        strokes = shown;
        stroke = null;
        if (bitmap != null) {
            bitmap.eraseColor(Color.TRANSPARENT);
            drawStrokes(bitmapCanvas, strokes);
        }
        invalidate();
    }

    /** Draws each stroke in the colour and width it was written with. */
    public static void drawStrokes(Canvas canvas, ArrayList<ArrayList<ControllerPoint>> strokes) {
        for (ArrayList<ControllerPoint> s : strokes) {
            drawStroke(canvas, s);
        }
    }

    private static void drawStroke(Canvas canvas, ArrayList<ControllerPoint> points) {
        ControllerPoint first = points.get(0);
        STROKE_PAINT.setColor(first.color);
        STROKE_PAINT.setStrokeWidth(first.width);
        Path path = new Path();
        path.moveTo(first.x, first.y);
        for (ControllerPoint point : points) {
            path.lineTo(point.x, point.y);
        }
        canvas.drawPath(path, STROKE_PAINT);
    }
}
