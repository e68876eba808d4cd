/*
 * Shows four guide images in a ViewPager with a dot indicator, then moves on to NewActivity.
 * Reaching the last page reveals a skip button and a countdown. A delayed Runnable on the static
 * MHandler opens NewActivity after 5 seconds, while a Timer runs TimerTaskThread every second to
 * decrement recLen and send it to the handler, which writes it into tvTime on the main thread. If
 * SetOrGetInfo reports true for its flag, initView opens NewActivity at once and onActivityResult
 * then closes this screen. onDestroy removes pending callbacks and cancels the timer.
 */
package com.drasadex.anytag154.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.drasadex.anytag154.R;
import com.drasadex.anytag154.adapter.ViewPagerAdapter;
import com.drasadex.anytag154.base.BaseActivity;
import com.drasadex.anytag154.base.SetOrGetInfo;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *描    述：欢迎界面，即第一次打开的引导界面
 */

public class WelcomeActivity extends BaseActivity {
    @BindView(R.id.vp_welcome)
    ViewPager vpWelcome;
    @BindView(R.id.bt_toMainActivity)
    ImageButton btToMainActivity;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.dot_layout)
    LinearLayout dotLayout;
    @BindViews({R.id.dot_1, R.id.dot_2, R.id.dot_3, R.id.dot_4})
    List<View> dots;
    private List<Integer> vp_list;
    private ViewPagerAdapter mVpAdapter;
    private int oldPosition = 0;
    private int currentItem;
    private boolean isFirstOpen;
    /**
     * Request code shared by both startActivityForResult calls and checked in onActivityResult.
     */
    private static int TOMAINACTIVITY = 101;
    /**
     * Decremented on the timer thread by TimerTaskThread and read on the main thread by MHandler.
     */
    private int recLen = 5; //跳过倒计时提示5秒
    /**
     * Static so that TimerTaskThread, itself static, can reach it. onDestroy sets it to null,
     * which stops the task from sending further messages.
     */
    private static MHandler handler;
    private TimerTaskThread mTimerTask;
    MTimer timer;       // 定时器，定时更新倒计时
    private Runnable mToActivityThread;
    private Runnable mTimeThread;

    @Override
    protected void setContentView() {
        setContentView(R.layout.activity_welcome);
    }

    @Override
    protected void initData() {
        vp_list = new ArrayList<>();
        vp_list.add(R.drawable.welcome_1);
        vp_list.add(R.drawable.welcome_2);
        vp_list.add(R.drawable.welcome_3);
        vp_list.add(R.drawable.welcome_4);
        // Page 0 is shown first, so its dot starts highlighted. The other dots keep their layout
        // background until onPageSelected swaps them.
        dots.get(0).setBackgroundResource(R.drawable.bgpoint1);

        mVpAdapter = new ViewPagerAdapter(this, vp_list);
        // Created on the main thread in initData, so its messages and posted Runnables run on the
        // main thread even when sent from the Timer's thread.
        handler = new MHandler(this);
        timer = new MTimer(this);
        mTimerTask = new TimerTaskThread(this);

        vpWelcome.setAdapter(mVpAdapter);
        vpWelcome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {
                // oldPosition remembers the last highlighted dot, so only two dots change per
                // selection. The four dots match the four pages.
                dots.get(oldPosition).setBackgroundResource(R.drawable.bgpoint0);
                dots.get(position).setBackgroundResource(R.drawable.bgpoint1);
                oldPosition = position;
                currentItem = position;
                // Index 3 is the last of the four pages added above.
                if (position == 3) {
                    btToMainActivity.setVisibility(View.VISIBLE);
                    tvTime.setVisibility(View.VISIBLE);
                    // 倒计时只启动一次，同一个TimerTask不能重复调度
                    if (mToActivityThread == null) {
                        handler.postDelayed(mToActivityThread = new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent(WelcomeActivity.this, NewActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }, 5000);
                        // First tick after 1 s, then one every second. recLen goes 4, 3, 2, 1, 0
                        // over five seconds, which is about when the 5000 ms Runnable opens
                        // NewActivity.
                        timer.schedule(mTimerTask, 1000, 1000);
                    }
                } else {
                    // Leaving the last page hides only the button. tvTime stays visible and the
                    // scheduled jump still runs.
                    btToMainActivity.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initView() {
        // When the value stored under this key is true, NewActivity opens at once and the guide is
        // skipped. The result callback then finishes this screen.
        isFirstOpen = SetOrGetInfo.getInstance().getFirstOpen(this, "first11111");
        if (isFirstOpen) {
            Intent intent = new Intent(this, NewActivity.class);
            startActivityForResult(intent, TOMAINACTIVITY);
        }
    }

    @OnClick(R.id.bt_toMainActivity)
    public void onViewClicked() {
        // This screen is finished right after NewActivity starts, and the pending 5 s Runnable is
        // removed so that NewActivity is not opened a second time by the countdown.
        Intent intent = new Intent(this, NewActivity.class);
        startActivityForResult(intent, TOMAINACTIVITY);
        finish();
        if (mToActivityThread != null) {
            handler.removeCallbacks(mToActivityThread);
            Log.v("TOMAINACTIVITY", "执行了");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with this request code closes the guide, whatever the resultCode.
        if (requestCode == TOMAINACTIVITY) {
            //关闭Activity
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN); //全屏显示
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Callbacks are removed before the handler is cleared, so the delayed NewActivity launch
        // cannot run after destruction. Nulling the static handler also makes a task run that is
        // already in progress skip sending.
        if (handler != null) {
            handler.removeCallbacks(mToActivityThread);
            handler.removeCallbacks(mTimeThread);
            handler.removeCallbacks(mTimerTask);
            handler.removeCallbacksAndMessages(null);
            mTimerTask = null;
            mToActivityThread = null;
            mTimeThread = null;
            handler = null;
        }
        // cancel stops future runs of TimerTaskThread, and purge drops cancelled tasks from the
        // timer's queue.
        if (timer != null) {
            timer.cancel();
            timer.purge();
            timer = null;
            mTimerTask = null;
        }
    }

    private static class MTimer extends Timer {
        private WeakReference<WelcomeActivity> mTimerReference;

        public MTimer(WelcomeActivity activity) {
            mTimerReference = new WeakReference<>(activity);
        }
    }
    /**
     * Static, and holding only a weak reference, so queued messages do not keep the activity
     * alive.
     */
    private static class MHandler extends Handler {
        private WeakReference<WelcomeActivity> mReference;

        public MHandler(WelcomeActivity activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            WelcomeActivity activity = mReference.get();
            // Only what 1 messages, which TimerTaskThread sends, are handled. Once a tick delivers
            // a value below zero, the timer queue is purged and the label is hidden. The text is
            // still set afterwards but is no longer visible.
            if (msg.what == 1) {
                if (activity.recLen < 0 && activity.timer != null) {
                    activity.timer.purge();
                    activity.tvTime.setVisibility(View.GONE);
                }
                activity.tvTime.setText(msg.obj + "");
            }
        }

    }
    /**
     * Runs on the Timer's background thread. It reads the activity through a weak reference and
     * does no view work itself, handing the value to the main-thread handler instead.
     */
    private static class TimerTaskThread extends TimerTask{
        private WeakReference<WelcomeActivity> mreference;

        public TimerTaskThread(WelcomeActivity activity){
            mreference=new WeakReference<>(activity);
        }
        @Override
        public void run() {
            WelcomeActivity activity=mreference.get();
            if (activity!=null){
                activity.recLen--;
                // Message.obtain reuses a pooled message. obj carries the boxed recLen, which
                // MHandler turns into text by string concatenation.
                Message message = Message.obtain();
                message.what = 1;
                message.obj = activity.recLen;
                if (handler!=null){
                    handler.sendMessage(message);
                }
            }
        }
    }
}
