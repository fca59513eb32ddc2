/*
 * Runs a handwriting practice screen for the text stored under "editText" in the "mydata"
 * preferences. The chosen character is shown as a large reference glyph over NewDrawPenView. A
 * one-row grid lists every character. Tapping a cell swaps the glyph and passes drawHanZiArr to
 * mDrawPenView.drawHanZi with the new and previous positions. Border, colour and brush-size
 * choices are committed to preferences before the pen view is told to rePaint. The preview button
 * runs drawHanZi over every index, saves the list with ObjectSaveTool and opens YuLanActivity.
 * getData must run before addZiMoViewData and the adapter, since both read ziArr, and findViews
 * must run before doSomeThing attaches listeners.
 */
package com.prirozo.hanzi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.prirozo.hanzi.ChangeFontAndWenZi.ChangeFontActivity;
import com.prirozo.hanzi.ChangeFontAndWenZi.ChangeTextActivity;
import com.prirozo.hanzi.PetType.ControllerPoint;
import com.prirozo.hanzi.PetType.NewDrawPenView;

import java.util.ArrayList;

/**
 * Handles grid taps, button clicks and seek-bar events itself, so every clickable view is routed
 * through the single onClick switch by view id.
 */
public class LianZiActivity extends BaseActivity implements AdapterView.OnItemClickListener, View.OnClickListener, SeekBar.OnSeekBarChangeListener {
    private GridView gridView;
    private TextView text;
    private TextView zimoTex;
    private ImageButton genhuanzitiBut;
    private ImageButton shuruwenziBut;
    private ImageButton backBut;
    private Button yulanBut;
    private View setView;
    private ImageButton setBut;
    ///画笔及橡皮
    private NewDrawPenView mDrawPenView;
    private ImageButton mBtnClearCanvas;
    private ImageButton mBtnBackCanvas;
    private Button mBrushPen;
    private Button mBtnStrokePen;
    private ImageButton xiala;
    //画笔大小调整
    private SeekBar seekBar;
    private SwitchCompat switchCompat;
    /**
     * One empty list placed in every slot of drawHanZiArr by getData, so all slots start out
     * referring to this same object.
     */
    private ArrayList<ArrayList<ControllerPoint>> nullArr=new ArrayList<>();
    private ArrayList<Gate> gates;
    /**
     * Positions in ziArr, grid cells and drawHanZiArr slots line up one to one.
     */
    private char[] ziArr;
    /**
     * drawHanZiArr是用于存储所有汉字的点的信息，提供给预览界面
     */
    private ArrayList<ArrayList<ArrayList<ControllerPoint>>> drawHanZiArr;
    /**
     * Used directly as an index into fontTypeArr, so it must stay within 0 to 11. It comes from
     * the launch intent's "num" extra or from ChangeFontActivity's result.
     */
    private int fontNum;
    /**
     * Position of the character currently shown and highlighted. drawHanZi receives it as the
     * previous position when the selection moves.
     */
    private int oldNum=0;

    private SharedPreferences sharedPreferences ;
    private SharedPreferences.Editor editor;
    private Context context=this;
    private String text_ITEM="text_ITEM";

    //可供切换的字体数据
    private String[] fontTypeArr={
      "迷你简硬笔楷书.ttf","迷你简硬笔行书.ttf","王羲之书法字体.ttf","赵孟頫楷书.ttf","颜体书法.ttf",
            "欧阳询体.ttf","褚遂良楷书.ttf","黄庭坚书法字体.ttf","柳公权.ttf","八大山人字体.ttf",
            "米芾书法字体.ttf","启功字体简体.ttf",

    };

     /**
      * Order matches buttons color1 to color8 and markers cs1 to cs8; the chosen string is stored
      * under the "color" key.
      */
     private String[] colorArr={
             "#000000","#c60202","#03cd70","#5a02c6",
             "#fff000","#e8026e","#03d8d5","#020fc6",
     };
    //界面UI
    ImageView border,bs1,bs2,bs3,bs4,cs1,cs2,cs3,cs4,cs5,cs6,cs7,cs8;
    ImageButton b1,b2,b3,b4;
    ImageButton color1, color2, color3, color4,color5,color6,color7,color8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lianzi_xml);
        getSupportActionBar().hide();
        setWindowStatusBarColor(LianZiActivity.this, Color.parseColor("#84101b"));
        // Brush size, border, colour, the drawing lock and the practice text all live in this one
        // preference file.
        sharedPreferences = context.getSharedPreferences("mydata", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        //获取选择的字体的Num
        fontNum = getIntent().getIntExtra("num", 0);

        getData();//获取传送过来的字符串
        addZiMoViewData();//展示字体
        addWenZiAndFontEditBut();//展示文字输入和切换字体设置按钮


        findViews();//初始化界面

        doSomeThing();//对控件进行具体设置操作，例如控件的监听事件
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-enables drawing, since hideSetView commits isStopDraw as true. The pen view is reset
        // and the first character is selected again.
        editor.putBoolean("isStopDraw", false).commit();
        if (mDrawPenView != null) {
            mDrawPenView.reset();
        }
        oldNum=0;
        // The whole UI is rebuilt on every resume. Any text saved to preferences, or any fontNum
        // set in onActivityResult (which Android calls before onResume), appears immediately.
        getData();//获取传送过来的字符串
        addZiMoViewData();//展示字体
        addWenZiAndFontEditBut();//展示文字输入和切换字体设置按钮

        findViews();//初始化界面

        doSomeThing();//对控件进行具体设置操作，例如控件的监听事件
    }

    @Override
    protected void onDestroy() {
        // Releases the pen view's drawing state and bitmap, then drops the references before the
        // activity goes away.
        if(mDrawPenView!=null){
            mDrawPenView.reset();
            mDrawPenView.cleanBitmap();
            mDrawPenView.draw(null);
            mDrawPenView=null;
        }
        drawHanZiArr=null;
        nullArr=null;
        // Swaps in a different layout so the practice views are detached before super.onDestroy.
        setContentView(R.layout.view_null);
        super.onDestroy();

    }

    /**
     * 设置界面的监听事件以及其他的操作
     */
    private void doSomeThing() {
        backBut.setOnClickListener(this);
        yulanBut.setOnClickListener(this);

        mBtnClearCanvas.setOnClickListener(this);
        mBtnBackCanvas.setOnClickListener(this);
        setBut.setOnClickListener(this);
        xiala.setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(this);//监听进度条改变事件

        // Forced off on every setup pass, so the reference glyph starts visible again after each
        // resume.
        switchCompat.setChecked(false);
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // INVISIBLE keeps the glyph's space in the layout, so the drawing area does not
                // shift when tracing without a guide.
                if (isChecked) {
                    zimoTex.setVisibility(View.INVISIBLE);
                } else {
                    zimoTex.setVisibility(View.VISIBLE);
                }
            }
        });

        b1.setOnClickListener(this);
        b2.setOnClickListener(this);
        b3.setOnClickListener(this);
        b4.setOnClickListener(this);

        color1.setOnClickListener(this);
        color2.setOnClickListener(this);
        color3.setOnClickListener(this);
        color4.setOnClickListener(this);
        color5.setOnClickListener(this);
        color6.setOnClickListener(this);
        color7.setOnClickListener(this);
        color8.setOnClickListener(this);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Drops view references when the screen is no longer visible. onResume re-finds every one
        // of them before any listener can fire, though mDrawPenView is kept.
        if(zimoTex!=null){
            zimoTex=null;
        }
        if(gridView!=null){
            gridView=null;
        }
        if(genhuanzitiBut!=null){
            genhuanzitiBut=null;
        }
        if(shuruwenziBut!=null){
            shuruwenziBut=null;
        }
        if(backBut!=null){
            backBut=null;
        }
        if(yulanBut!=null){
            yulanBut=null;
        }
        if(mBtnClearCanvas!=null){
            mBtnClearCanvas=null;
        }
        if(mBtnBackCanvas!=null){
            mBtnBackCanvas=null;
        }
        if(setBut!=null){
            setBut=null;
        }
        if(setView!=null){
            setView=null;
        }
        if(xiala!=null){
            xiala=null;
        }
        if(seekBar!=null){
            seekBar=null;
        }
        if(switchCompat!=null){
            switchCompat=null;
        }
        // One null check covers all four border buttons and their markers because findViews
        // assigns them together.
        if(b1!=null){
            b1=null;
            b2=null;
            b3=null;
            b4=null;
            bs1=null;
            bs2=null;
            bs3=null;
            bs4=null;
        }
        if(border!=null){
            border=null;

        }
        if(color1!=null){
            color1=null;
            color2=null;
            color3=null;
            color4=null;
            color5=null;
            color6=null;
            color7=null;
            color8=null;
            cs1=null;
            cs2=null;
            cs3=null;
            cs4=null;
            cs5=null;
            cs6=null;
            cs7=null;
            cs8=null;
        }

    }

    /**
     * 初始化所有控件的findViews界面
     */
    private void findViews() {
        backBut = findViewById(R.id.back);
        yulanBut = findViewById(R.id.yulanBut);
        mDrawPenView = findViewById(R.id.draw_pen_view);
        mBtnClearCanvas = findViewById(R.id.btn_clear_canvas);
        mBtnBackCanvas = findViewById(R.id.btn_back_canvas);
        setBut = findViewById(R.id.setBut);
        // Starting as selected means the first tap on setBut takes the hideSetView branch.
        setBut.setSelected(true);
        setView = findViewById(R.id.setView);
        xiala = findViewById(R.id.xiala);
        seekBar = findViewById(R.id.seekBar);
        switchCompat = findViewById(R.id.Islinmo);

        b1 = findViewById(R.id.border1small);
        b2 = findViewById(R.id.border2small);
        b3 = findViewById(R.id.border3small);
        b4 = findViewById(R.id.border4small);
        bs1 = findViewById(R.id.bs1);
        bs2 = findViewById(R.id.bs2);
        bs3 = findViewById(R.id.bs3);
        bs4 = findViewById(R.id.bs4);
        border=findViewById(R.id.border);

        color1 = findViewById(R.id.color1);
        color2 = findViewById(R.id.color2);
        color3 = findViewById(R.id.color3);
        color4 = findViewById(R.id.color4);
        color5 = findViewById(R.id.color5);
        color6 = findViewById(R.id.color6);
        color7 = findViewById(R.id.color7);
        color8 = findViewById(R.id.color8);

        cs1 = findViewById(R.id.cs1);
        cs2 = findViewById(R.id.cs2);
        cs3 = findViewById(R.id.cs3);
        cs4 = findViewById(R.id.cs4);
        cs5 = findViewById(R.id.cs5);
        cs6 = findViewById(R.id.cs6);
        cs7 = findViewById(R.id.cs7);
        cs8 = findViewById(R.id.cs8);

        // A missing key (0) and 1 both show the first large frame. Any other value leaves the
        // drawable the layout set.
        if(sharedPreferences.getInt("border",0)==0){
            border.setImageDrawable(getResources().getDrawable(R.drawable.border1big));
        }else if(sharedPreferences.getInt("border",0)==1){
            border.setImageDrawable(getResources().getDrawable(R.drawable.border1big));
        }else if(sharedPreferences.getInt("border",0)==2){
            border.setImageDrawable(getResources().getDrawable(R.drawable.border2big));
        }else if(sharedPreferences.getInt("border",0)==3){
            border.setImageDrawable(getResources().getDrawable(R.drawable.border3big));
        }else if(sharedPreferences.getInt("border",0)==4){
            border.setImageDrawable(getResources().getDrawable(R.drawable.border4big));
        }
    }

    private void getData() {
        // The default placeholder text is used both when nothing is stored and when the stored
        // text equals it. addZiMoViewData reads ziArr[0], so the text needs at least one
        // character.
        if(sharedPreferences.getString("editText","请输入文字")
                .equals("请输入文字")){
            ziArr="请输入文字".toCharArray();//获取汉字字符串
        }else{
            ziArr=(sharedPreferences.getString("editText","请输入文字")).toCharArray();//获取汉字字符串
        }

        // One slot per character, all pointing at nullArr until drawHanZi returns a list with
        // strokes filled in.
        drawHanZiArr=new ArrayList<>(ziArr.length);
        for(int i=0;i<ziArr.length;i++){
            drawHanZiArr.add(nullArr);
        }
        drawHanZiArr.trimToSize();
    }

    /**
     * 添加下面字的集合，用于展示字体
     */
    private void addZiMoViewData() {
        zimoTex = findViewById(R.id.zimoTex);
        try {
            // setTextSize without a unit is in sp: 300 on API 23 and above, 260 below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                zimoTex.setTextSize(300);
            } else {
                zimoTex.setTextSize(260);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        zimoTex.setText(String.valueOf(ziArr[0]));
        zimoTex.setTypeface(FontCache.getTypeface(fontTypeArr[fontNum], getApplicationContext()));

        // 用来获取手机的dpi和分辨率信息
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        float density = metrics.density;
        // Each cell gets 54 dp, and setNumColumns(length) keeps all cells in one row; for example,
        // 5 characters at density 2.0 give 5 × 54 × 2 = 540 px.
        int width = (int) (ziArr.length * 54 * density);//GridView的实际宽度
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);//LinearLayout.LayoutParams的parm参数
        gridView = findViewById(R.id.Zigridview);
        gridView.setLayoutParams(params);
        gridView.setNumColumns(ziArr.length);
        // Built fresh on each call, so it picks up the current ziArr, oldNum and fontNum.
        GridViewAdapter gridViewAdapter = new GridViewAdapter(this);
        gridView.setAdapter(gridViewAdapter);

        gridView.setOnItemClickListener(this);

    }


    /**
     * 设置换字体按钮和输入文字按钮
     */
    private void addWenZiAndFontEditBut() {
        genhuanzitiBut = findViewById(R.id.genhuanziti);
        genhuanzitiBut.setOnClickListener(this);

        shuruwenziBut = findViewById(R.id.shuruwenzi);
        shuruwenziBut.setOnClickListener(this);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
        //item的点击监听事件
        parent.getChildAt(oldNum).setBackgroundColor(Color.TRANSPARENT);
        itemView.setBackgroundColor(Color.parseColor("#b9a888"));

        zimoTex.setText(String.valueOf(ziArr[position]));
        // The returned list replaces the field. oldNum is updated only afterwards, so this call
        // still sees the character being left as the previous one.
        drawHanZiArr = mDrawPenView.drawHanZi(drawHanZiArr, position, oldNum);
        oldNum = position;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.genhuanziti:
                Intent intent = new Intent(this, ChangeFontActivity.class);
                startActivityForResult(intent, 2);
                break;
            case R.id.shuruwenzi:
                Intent intent2 = new Intent(this, ChangeTextActivity.class);
                startActivityForResult(intent2, 1);
                break;
            case R.id.xiala:
                showSetView();
                break;
            case R.id.setBut:
                // Toggles the panel by the button's selected state, then refreshes the controls
                // from stored preferences.
                if(setBut.isSelected()){
                    hideSetView();
                }else{
                    showSetView();
                }

                // Brush size falls back to 40 when none has been saved.
                seekBar.setProgress(sharedPreferences.getInt("seekBar",40));
                setSeleBorderViewHide();
                setSeleColorViewHide();
                // Only one border marker ends up visible, mirroring the stored "border" value with
                // 0 treated like 1.
                if(sharedPreferences.getInt("border",0)==0){
                    bs1.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getInt("border",0)==1){
                    bs1.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getInt("border",0)==2){
                    bs2.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getInt("border",0)==3){
                    bs3.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getInt("border",0)==4){
                    bs4.setVisibility(View.VISIBLE);
                }

                // No stored colour marks the first colour, the same as an explicit colorArr[0].
                if(sharedPreferences.getString("color","").equals("")){
                    cs1.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[0])){
                    cs1.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[1])){
                    cs2.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[2])){
                    cs3.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[3])){
                    cs4.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[4])){
                    cs5.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[5])){
                    cs6.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[6])){
                    cs7.setVisibility(View.VISIBLE);
                }else if(sharedPreferences.getString("color","").equals(colorArr[7])){
                    cs8.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.btn_clear_canvas:
                // The clear button passes code 0 to the pen view; the back button asks it to
                // redraw.
                mDrawPenView.setCanvasCode(0);
                break;
            case R.id.btn_back_canvas:
                mDrawPenView.redraw();
                break;
            case R.id.yulanBut:
                Intent intent3=new Intent(LianZiActivity.this,YuLanActivity.class);
                // Passes each index in turn with the previous one, the same way onItemClick does;
                // for 3 characters with oldNum 1, the calls are (0,1), (1,0) and (2,1), leaving
                // oldNum at 2.
                for(int i=0;i<drawHanZiArr.size();i++){
                    drawHanZiArr = mDrawPenView.drawHanZi(drawHanZiArr, i, oldNum);
                    oldNum = i;
                }
                // The full list is saved under "drawHanZiArr" before YuLanActivity starts.
                ObjectSaveTool.saveObject(LianZiActivity.this,"drawHanZiArr",drawHanZiArr);
                startActivity(intent3);
                break;

            // Each border button hides all markers, shows its own, swaps the large frame and
            // commits its number 1 to 4.
            case R.id.border1small:
                setSeleBorderViewHide();
                bs1.setVisibility(View.VISIBLE);
                border.setImageDrawable(getResources().getDrawable(R.drawable.border1big));
                editor.putInt("border",1).commit();
                break;
            case R.id.border2small:
                setSeleBorderViewHide();
                bs2.setVisibility(View.VISIBLE);
                border.setImageDrawable(getResources().getDrawable(R.drawable.border2big));
                editor.putInt("border",2).commit();
                break;
            case R.id.border3small:
                setSeleBorderViewHide();
                bs3.setVisibility(View.VISIBLE);
                border.setImageDrawable(getResources().getDrawable(R.drawable.border3big));
                editor.putInt("border",3).commit();
                break;
            case R.id.border4small:
                setSeleBorderViewHide();
                bs4.setVisibility(View.VISIBLE);
                border.setImageDrawable(getResources().getDrawable(R.drawable.border4big));
                editor.putInt("border",4).commit();
                break;

            case R.id.color1:
                setSeleColorViewHide();
                cs1.setVisibility(View.VISIBLE);
                // The colour is committed before rePaint is called, so the pen view is repainted
                // after the new value is saved.
                editor.putString("color",colorArr[0]).commit();
                mDrawPenView.rePaint();
                break;

            case R.id.color2:
                setSeleColorViewHide();
                cs2.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[1]).commit();
                mDrawPenView.rePaint();
                break;
            case R.id.color3:
                setSeleColorViewHide();
                cs3.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[2]).commit();
                mDrawPenView.rePaint();
                break;

            case R.id.color4:
                setSeleColorViewHide();
                cs4.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[3]).commit();
                mDrawPenView.rePaint();
                break;

            case R.id.color5:
                setSeleColorViewHide();
                cs5.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[4]).commit();
                mDrawPenView.rePaint();
                break;
            case R.id.color6:
                setSeleColorViewHide();
                cs6.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[5]).commit();
                mDrawPenView.rePaint();
                break;
            case R.id.color7:
                setSeleColorViewHide();
                cs7.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[6]).commit();
                mDrawPenView.rePaint();
                break;
            case R.id.color8:
                setSeleColorViewHide();
                cs8.setVisibility(View.VISIBLE);
                editor.putString("color",colorArr[7]).commit();
                mDrawPenView.rePaint();
                break;
            default:
                break;

        }

    }

    private void showSetView() {
        setBut.setSelected(true);
        if (setView != null) {
            editor.putBoolean("isStopDraw", false).commit();
            // Moves the panel 200 dp down and commits isStopDraw false. hideSetView does the
            // reverse, moving it back to 0 and committing true.
            setView.animate().translationY(dip2px(getApplicationContext(), 200));
        }
    }

    private void hideSetView() {
        setBut.setSelected(false);
        if (setView != null) {
            editor.putBoolean("isStopDraw", true).commit();
            setView.animate().translationY(0);
        }
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adds 0.5 before truncating to round to the nearest pixel; for example, 3 dp at density
        // 1.5 gives 4.5 + 0.5 = 5 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Clears every border marker so the caller can show exactly one.
     */
    private void setSeleBorderViewHide(){
        bs1.setVisibility(View.INVISIBLE);
        bs2.setVisibility(View.INVISIBLE);
        bs3.setVisibility(View.INVISIBLE);
        bs4.setVisibility(View.INVISIBLE);
    }
    /**
     * Clears every colour marker so the caller can show exactly one.
     */
    private void setSeleColorViewHide(){
        cs1.setVisibility(View.INVISIBLE);
        cs2.setVisibility(View.INVISIBLE);
        cs3.setVisibility(View.INVISIBLE);
        cs4.setVisibility(View.INVISIBLE);
        cs5.setVisibility(View.INVISIBLE);
        cs6.setVisibility(View.INVISIBLE);
        cs7.setVisibility(View.INVISIBLE);
        cs8.setVisibility(View.INVISIBLE);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the font picker's result is read here. The text entry screen's result (request 1)
        // is not read; onResume reloads "editText" from preferences instead.
        if (requestCode == 2) {
            if (data != null) {
                // Falls back to the launch intent's "num" when the result carries no
                // "fontTypeNum".
                fontNum = data.getIntExtra("fontTypeNum", getIntent().getIntExtra("num", 0));
                Log.e("fontNum", String.valueOf(fontNum));
            }
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Every progress step is committed, but the pen view is repainted only when the drag ends
        // in onStopTrackingTouch.
        editor.putInt("seekBar",progress).commit();

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        mDrawPenView.rePaint();

    }

    /**
     * Reads ziArr, oldNum and fontNum from the activity at the moment each cell is built.
     */
    public class GridViewAdapter extends BaseAdapter {
        Context context;

        public GridViewAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return ziArr.length;
        }

        @Override
        public Object getItem(int position) {
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // A new cell is inflated on every call rather than reusing the recycled view. Its
            // background is reset first, so only the oldNum cell keeps the highlight.
            view = LayoutInflater.from(context).inflate(R.layout.grid_zi, viewGroup, false);
            view.setBackgroundColor(Color.TRANSPARENT);
            if (i == oldNum) {
                view.setBackgroundColor(Color.parseColor("#b9a888"));
            }
            text = view.findViewById(R.id.ziTex);
            text.setText(String.valueOf(ziArr[i]));

            // Every cell uses the same typeface as the large reference glyph, looked up through
            // FontCache by file name.
            text.setTypeface(FontCache.getTypeface(fontTypeArr[fontNum], getApplicationContext()));

            return view;
        }

    }

    /**
     * Takes a packed ARGB color. setStatusBarColor exists only from API 21, and
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets the window paint the bar itself.
     */
    public final void setWindowStatusBarColor(Activity activity, int color) {
        // Exceptions from the window calls are printed and swallowed, so a failure here leaves the
        // default bar colour.
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(color);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Looked up once on first request and cached for later calls.
     */
    private ViewGroup bannerViewContainer;

    @Override
    protected ViewGroup getBannerViewContainer() {
        if (bannerViewContainer == null) {
            bannerViewContainer = findViewById(R.id.banner_view_container);
        }
        return bannerViewContainer;
    }
}
