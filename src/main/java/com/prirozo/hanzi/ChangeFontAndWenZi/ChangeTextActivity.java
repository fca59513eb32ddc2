/*
 * Hosts two tab fragments in R.id.content: a MytexFragment tagged "mytex" and a MorentexFragment
 * tagged "morentex", switched by two buttons. onCreate restores or creates the first fragment,
 * then addView wires the buttons and either adds that fragment or reapplies the restored tab.
 * onClick serves all three buttons. Back finishes the activity. Each tab button restyles both
 * buttons, swaps the visible indicator, and hides one fragment while showing the other in a single
 * transaction. Because fragments are hidden rather than removed, both stay alive between switches.
 */
package com.prirozo.hanzi.ChangeFontAndWenZi;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.prirozo.hanzi.BaseActivity;
import com.prirozo.hanzi.R;

public class ChangeTextActivity extends BaseActivity implements View.OnClickListener{

    /**
     * Each tab has a button and an indicator image, and exactly one indicator is VISIBLE at a
     * time.
     */
    private Button mytexBut,morentexBut;
    private ImageView mytexSele,morentexSele;
    private Fragment mytexFragment ,morentexFragment;
    private FragmentManager fragmentManager;
    private ImageButton back;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changetext_xml);
        getSupportActionBar().hide();
        setWindowStatusBarColor(ChangeTextActivity.this, Color.parseColor("#84101b"));
        fragmentManager = getSupportFragmentManager();

        // MytexFragment is created and added at start, so it is the first tab shown.
        // MorentexFragment is only created on the first tap of its button. After a rotation or
        // process restore the fragment manager has brought both back already.
        mytexFragment = fragmentManager.findFragmentByTag("mytex");
        morentexFragment = fragmentManager.findFragmentByTag("morentex");
        if (mytexFragment == null) {
            mytexFragment = new MytexFragment(); //初始化个人自定义
        }
        addView();

    }

    /**
     * Looks up views from changetext_xml, so it must run after setContentView. The indicators
     * start on the first tab, matching the fragment added below.
     */
    void addView(){
        mytexBut = findViewById(R.id.mytexBut);
        morentexBut = findViewById(R.id.morentexBut);
        back = findViewById(R.id.back);
        mytexSele = findViewById(R.id.mytexSele);
        morentexSele = findViewById(R.id.morentexSele);

        mytexSele.setVisibility(View.VISIBLE);
        morentexSele.setVisibility(View.INVISIBLE);

        mytexBut.setOnClickListener(this);
        morentexBut.setOnClickListener(this);
        back.setOnClickListener(this);

        // Needs fragmentManager, so it must run after that is set in onCreate. A restored
        // MytexFragment is added already; the buttons then follow the restored tab.
        if (!mytexFragment.isAdded()) {
            fragmentManager.beginTransaction().add(R.id.content, mytexFragment, "mytex").commit();
        } else if (morentexFragment != null && !morentexFragment.isHidden()) {
            // Replays a tap on the second tab so the buttons and indicators match a restored,
            // visible MorentexFragment. Since that fragment is not null, onClick takes its show
            // branch.
            onClick(morentexBut);
        }
    }

    @Override
    public void onClick(View v) {
        // Each tab case ends in commit, so the hide and the add or show take effect together.
        FragmentTransaction transaction = fragmentManager.beginTransaction();

        switch (v.getId()){
            case R.id.back:
                finish();
                break;
            case R.id.morentexBut:
                // The selected tab gets its seled drawable and colour 84101b, and the other tab
                // gets its unseled drawable and 9f7b63. The mytexBut case mirrors this.
                morentexBut.setBackground(getResources().getDrawable(R.drawable.seledrigbut));
                mytexBut.setBackground(getResources().getDrawable(R.drawable.unseledlefbut));
                mytexBut.setTextColor(Color.parseColor("#9f7b63")); //默认text颜色
                morentexBut.setTextColor(Color.parseColor("#84101b")); //按钮按下text颜色

                mytexSele.setVisibility(View.INVISIBLE);
                morentexSele.setVisibility(View.VISIBLE);

                // Hiding rather than removing keeps MytexFragment's view, and the text typed into
                // it, for when its tab is chosen again.
                if(mytexFragment != null){
                    transaction.hide(mytexFragment);
                }
                // The first visit adds the fragment with its tag so findFragmentByTag can find it
                // after a restore. Later visits only show it.
                if(morentexFragment == null){
                    morentexFragment = new MorentexFragment();
                    transaction.add(R.id.content, morentexFragment, "morentex");
                }else {
                    transaction.show(morentexFragment);
                }
                transaction.commit();
                break;
            case R.id.mytexBut:
                mytexBut.setBackground(getResources().getDrawable(R.drawable.seledlefbut));
                mytexBut.setTextColor(Color.parseColor("#84101b")); //按钮按下text颜色
                morentexBut.setBackground(getResources().getDrawable(R.drawable.unseledrigbut));
                morentexBut.setTextColor(Color.parseColor("#9f7b63")); //默认text颜色

                mytexSele.setVisibility(View.VISIBLE);
                morentexSele.setVisibility(View.INVISIBLE);

                // Only hides the second tab if it has been created at least once.
                if(morentexFragment != null){
                    transaction.hide(morentexFragment);
                }
                // mytexFragment is assigned in onCreate and never cleared, so the show branch is
                // the one taken.
                if(mytexFragment == null){
                    transaction.add(R.id.content, mytexFragment);
                }else {
                    transaction.show(mytexFragment);
                }
                transaction.commit();
                break;
        }
    }

    /**
     * 顶部状态栏颜色
     *
     * @param activity Activity
     * @param color    int
     */
    public final void setWindowStatusBarColor(Activity activity, int color) {
        // Needs API 21; on older devices it does nothing. Exceptions are printed so that onCreate
        // goes on.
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
}
