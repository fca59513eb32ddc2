/*
 * Shows a grid of twelve calligraphy style names. When one is tapped, it returns that name's
 * position to the calling activity and closes. getGridViewData turns fontTypeArr into rows, and a
 * SimpleAdapter binds each row into the grid_font layout. onItemClick sends the tapped position
 * back, so the order of fontTypeArr sets the numbers that callers receive. The back button
 * finishes without setting a result.
 */
package com.prirozo.hanzi.ChangeFontAndWenZi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;

import com.prirozo.hanzi.BaseActivity;
import com.prirozo.hanzi.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChangeFontActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    private GridView mGridView;
    private String Img_ITEM = "Img_ITEM";
    private String text_ITEM = "text_ITEM";
    /**
     * Callers rely on this order: index i is the fontTypeNum sent back, for example 0 for 简硬笔楷书
     * and 11 for 启功. Reordering or inserting an entry shifts every later number.
     */
    private String[] fontTypeArr ={"简硬笔楷书","简硬笔行书","王羲之","赵孟頫楷书",
                                   "颜真卿","欧阳询","褚遂良楷书","黄庭坚","柳公权",
                                   "八大山人","米芾","启功"};

    private SharedPreferences sharedPreferences; //共享数据
    private SharedPreferences.Editor editor;

    private ImageButton back;
    private ViewGroup bannerViewContainer ; //广告条


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changefont_xml);

        setWindowStatusBarColor(ChangeFontActivity.this, Color.parseColor("#84101b"));
        getSupportActionBar().hide();

        sharedPreferences = getSharedPreferences("mydata", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();

        mGridView = findViewById(R.id.gridview);
        back = findViewById(R.id.back);

        // Only text_ITEM is mapped, to R.id.fontType, and each row map holds only that key.
        SimpleAdapter adapter = new SimpleAdapter(ChangeFontActivity.this, getGridViewData(),
                R.layout.grid_font, new String[]{text_ITEM}, new int[]{R.id.fontType});
        mGridView.setAdapter(adapter);
        mGridView.setOnItemClickListener(ChangeFontActivity.this);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }


    /**
     * Builds one single-key map per name in array order, so the list size equals
     * fontTypeArr.length and list position i matches array index i.
     */
    private List<HashMap<String, Object>> getGridViewData(){
        List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        for (int i = 0; i<fontTypeArr.length;i++){
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put(text_ITEM, fontTypeArr[i]);
            list.add(map);
        }
        return list;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

        Intent intent=new Intent();
        // i is the grid position, 0 to 11, and it lines up with the fontTypeArr index.
        intent.putExtra("fontTypeNum",i);
        setResult(2,intent);
        // The later setResult replaces the earlier one, so the caller receives result code 3
        // together with the fontTypeNum extra.
        setResult(3,intent);
        finish();
    }

    /**
     * 顶部状态栏颜色
     *
     * @param activity Activity
     * @param color    int
     */
    public final void setWindowStatusBarColor(Activity activity, int color) {
        // Colouring the status bar needs API 21 (Lollipop), so older devices are left unchanged.
        // Any exception is printed rather than thrown, so onCreate carries on.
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
     * 获取广告条容器
     * @return 广告条容器
     */
    @Override
    protected ViewGroup getBannerViewContainer() {
        // Looks the view up once and caches it, so later calls return the same view without
        // another findViewById.
        if(bannerViewContainer == null){
            bannerViewContainer = this.findViewById(R.id.banner_view_container);
        }
        return bannerViewContainer;
    }
}
