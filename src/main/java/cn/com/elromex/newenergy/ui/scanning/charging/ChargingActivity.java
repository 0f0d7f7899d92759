/*
 * Shows a live charging session by starting a chronometer from the session start time, polling the
 * view model for status on a background Timer, and moving two sliding bar images to match the
 * state of charge. One Timer and TimerTask pair is shared, and the field what decides whether each
 * tick posts a status poll or a one-step bar move. The Handler runs that work on the UI thread.
 * View-model observables drive the switches: the first successful response moves polling from
 * every 3 s to every 20 s, a positive soc runs the bar animation before polling resumes, and pause
 * and resume stop and restart polling.
 */
package cn.com.elromex.newenergy.ui.scanning.charging;

import android.databinding.Observable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.AcChargingBinding;
import cn.com.elromex.newenergy.utils.CommonUtils;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.NotificationUtils;

import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.umeng.analytics.MobclickAgent;

import java.util.Timer;
import java.util.TimerTask;

import me.goldze.mvvmhabit.base.BaseActivity;

public class ChargingActivity extends BaseActivity<AcChargingBinding, ChargingViewModel> {
    /**
     * 充电ID
     */
    private String startChargeSeq;
    /**
     * 充电开始时间
     */
    private String time;
    /**
     * 消息
     */
    private static final int CHANGE_PROGREES = 1;
    /**
     * what selects the mode of the shared timer: CHANGE_PROGREES moves the bar by one step and
     * REQUEST polls the status.
     */
    private static final int REQUEST = 2;
    /**
     * 定时器
     */
    private Timer timer;
    /**
     * At most one timer and task exist at a time, because resumeRequest and the soc callback both
     * call stopRequest before creating new ones, and stopRequest nulls both fields.
     */
    private TimerTask task;
    /**
     * 进度
     */
    private int progress;
    /**
     * 左右动画
     */
    private TranslateAnimation leftAni, rightAni;
    /**
     * Set in getHeight: spacing is the bars' travel range in pixels, the height of view minus that
     * of view2, and all three stay 0 until measured.
     */
    private int height, heightOfBottom, spacing;
    /**
     * Passed, with the other intent extras, into the view model in initData.
     */
    private String operatorId;
    private String connectorID;
    /**
     * 请求code
     */
    private int what;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.ac_charging;
    }

    @Override
    public void initParam() {
        super.initParam();
        // The time extra is used only when the first status request fails, as the chronometer's
        // start time.
        Bundle bundle = getIntent().getExtras();
        startChargeSeq = bundle.getString("StartChargeSeq");
        operatorId = bundle.getString("OperatorId");
        connectorID = bundle.getString("ConnectorID");
        time = bundle.getString("time");
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.startChargeSeq.set(startChargeSeq);
        viewModel.operatorId.set(operatorId);
        viewModel.connectorID.set(connectorID);
        initAnimation();
        // Heights are read only after layout, so the bars get their real range once both views are
        // measured.
        getHeight();
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvEndCharging.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEndChargingDialog();
            }
        });
        MobclickAgent.onEvent(this, "to_charging");
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();

        /**soc的监听*/
        viewModel.uc.soc.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            // Once the first request has succeeded, a positive soc is reached by animation:
            // polling stops and a 10 ms timer raises the bar one step per tick, so 0 to 60 takes
            // about 600 ms, after which the handler resumes 20 s polling. A soc of zero or less
            // does nothing then. Before that first success, the bar jumps straight to soc.
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                /**是否第一次请求成功*/
                if (viewModel.uc.isFirstRequestSucess.get()) {
                    if (viewModel.uc.soc.get() > 0) {
                        stopRequest();
                        /**soc大于0,并重新启动*/
                        what = CHANGE_PROGREES;
                        timer = new Timer();
                        task = new MyTask();
                        timer.schedule(task, 0, 10);
                    }
                } else {
                    changeProgrees(viewModel.uc.soc.get());
                }
            }
        });

        /**是否第一次请求成功*/
        viewModel.uc.isFirstRequestSucess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                /**是否第一次请求成功*/
                if (viewModel.uc.isFirstRequestSucess.get()) {
                    // The base is set countTime milliseconds before elapsedRealtime, so the
                    // chronometer shows time since the server start time; a start 5 minutes ago
                    // shows 05:00. If parsing throws, start stays 0.
                    long start = 0;
                    try {
                        start = DateTimeUtil.stringParserLong(viewModel.startTime.get());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // If the first request had failed earlier, the chronometer started from the
                    // intent time is stopped before it is restarted from the server time.
                    if (viewModel.uc.isFirstRequestFaile.get()) {
                        binding.timer.stop();
                    }
                    long countTime = System.currentTimeMillis() - start;
                    /**开始启动充电计时器*/
                    binding.timer.setBase(SystemClock.elapsedRealtime() - countTime);
                    binding.timer.start();
                    // This call also replaces the 3 s timer started by initRequest.
                    resumeRequest(20000);
                } else {
                    // A reset to false puts the bar back at zero and restarts polling every 3 s.
                    initRequest();
                }
            }
        });
        /**发出余额不足通知*/
        viewModel.uc.isshowNotice.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Runs on every change of the flag, whatever its new value, showing the in-page
                // notice and posting a system notification.
                binding.llNotice.setVisibility(View.VISIBLE);
                NotificationUtils notificationUtils = new NotificationUtils(ChargingActivity.this);
                notificationUtils.sendNotification("余额不足提示", "当前余额不足，即将停止充电！");
            }
        });

        /**是否停止请求*/
        viewModel.uc.isStopRequest.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // onPause and onResume set this flag, so a change to it stops polling or restarts
                // it at 20 s.
                if (viewModel.uc.isStopRequest.get()) {
                    stopRequest();
                } else {
                    resumeRequest(20000);
                }
            }
        });

        /**首次请求失败*/
        viewModel.uc.isFirstRequestFaile.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                /**是否第一次请求失败*/
                if (viewModel.uc.isFirstRequestFaile.get()) {
                    // Without a server start time, the chronometer counts from the time extra
                    // passed in the intent, using the same base calculation as the success path.
                    long start = 0;
                    try {
                        start = DateTimeUtil.stringParserLong(time);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    long countTime = System.currentTimeMillis() - start;
                    /**开始启动充电计时器*/
                    binding.timer.setBase(SystemClock.elapsedRealtime() - countTime);
                    binding.timer.start();
                }
            }
        });
    }


    /**
     * 获得左右进度条的偏移量,和进度条最高值与最低值的差值，即偏移量范围
     */
    public void getHeight() {
        // Each listener removes itself on its first call, so each height is read once, after the
        // first layout gives the views real sizes.
        ViewTreeObserver viewTreeObserver = binding.view.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                height = binding.view.getHeight();
            }
        });
        viewTreeObserver = binding.view2.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.view2.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                heightOfBottom = binding.view2.getHeight();
                // Uses the height stored by the listener registered above; the bar is then drawn
                // at zero, which puts it at the bottom.
                spacing = height - heightOfBottom;
                changeProgrees(0);
            }
        });
    }

    /**
     * 改变进度条进度
     *
     * @param progress
     */
    private void changeProgrees(int progress) {
        // The top margin shrinks as progress grows: with spacing 300 and progress 40, result is
        // 0.6 and margin 180. Progress 100 gives margin 0, the highest position, and progress 0
        // gives the full spacing.
        int radio = progress;
        double result = ((100 - radio) * 1.0) / 100;/**最上方的偏移量占总体的百分比*/
        int margin = (int) (result * spacing);
        RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) binding.ivLeft.getLayoutParams();
        lp1.topMargin = margin;
        binding.ivLeft.setLayoutParams(lp1);
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.ivRight.getLayoutParams();
        lp2.topMargin = margin;
        binding.ivRight.setLayoutParams(lp2);
        binding.tvProgress.setText(String.valueOf(progress));
        if (progress < 40) {
            binding.tvProgress.setTextColor(CommonUtils.getColor(R.color.text_3));
            binding.tvBaiFenHao.setTextColor(CommonUtils.getColor(R.color.text_3));
        } else {
            binding.tvProgress.setTextColor(CommonUtils.getColor(R.color.white));
            binding.tvBaiFenHao.setTextColor(CommonUtils.getColor(R.color.white));
        }
    }


    /**
     * 初始化动画
     */
    private void initAnimation() {
        /**
         * 创建对象
         * @param pFromXType 动画开始的点离当前View X坐标上的类型
         * @param pFromXValue 动画开始的点离当前View X坐标上的位置
         * @param pToXType 动画结束的点离当前View X坐标上的类型
         * @param pToXValue 动画结束的点离当前View X坐标上的位置
         * @param pFromYType 动画开始的点离当前View Y坐标上的类型
         * @param pFromYValue 动画开始的点离当前View Y坐标上的位置
         * @param pToYType 动画结束的点离当前View Y坐标上的类型
         * @param pToYValue 动画结束的点离当前View Y坐标上的位置
         */
        leftAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 1f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        // Both images slide right by one parent width per 2 s cycle, the left one outward from its
        // place and the right one from one width to the left back into its place, and restarting
        // without reversal repeats the motion in one direction.
        rightAni = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, -1f, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0, Animation.RELATIVE_TO_PARENT, 0);
        /**设置动画时长/平滑度*/
        leftAni.setDuration(2000);
        rightAni.setDuration(2000);
        /**设置重复次数*/
        leftAni.setRepeatCount(Animation.INFINITE);
        rightAni.setRepeatCount(Animation.INFINITE);
        /**设置重复模式,反转REVERSE,重新开始RESTART*/
        leftAni.setRepeatMode(Animation.RESTART);
        rightAni.setRepeatMode(Animation.RESTART);
        /**设置时间匀速*/
        leftAni.setInterpolator(new LinearInterpolator());
        rightAni.setInterpolator(new LinearInterpolator());
        /**将动画添加到ImageView上*/
        binding.ivLeft.startAnimation(leftAni);
        // The animations start at once and run without end; this class never cancels them.
        binding.ivRight.startAnimation(rightAni);

    }

    /**
     * 显示终止充电的提示框
     */
    private void showEndChargingDialog() {
        // Builds a centred, cancelable dialog showing the current charging amount. Only the
        // confirm button asks the view model to stop charging.
        ViewHolder holder = new ViewHolder(R.layout.dialog_end_charging);
        final DialogPlus dialog = DialogPlus.newDialog(this)
                .setContentHolder(holder)
                .setContentBackgroundResource(R.color.translate)
                .setGravity(Gravity.CENTER)
                .setCancelable(true)
                .create();
        TextView tvMoney = dialog.getHolderView().findViewById(R.id.tv_money);
        TextView tvConfirm = dialog.getHolderView().findViewById(R.id.tv_confirm);
        ImageView ivCancel = dialog.getHolderView().findViewById(R.id.iv_cancel);

        tvMoney.setText(viewModel.chargingAmount.get());
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before stopCharging is called.
                dialog.dismiss();
                viewModel.stopCharging();
            }
        });
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }


    /**
     * Runs on the Timer thread and does no view work itself. It posts a message carrying the
     * current what, which is always set just before a new timer is scheduled.
     */
    class MyTask extends TimerTask {
        @Override
        public void run() {
            Message message = new Message();
            message.what = what;
            handler.sendMessage(message);
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the activity, so
     * ticks from the timer thread are handled on the main thread, where views can be changed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case CHANGE_PROGREES:
                    // Each tick raises the bar by one until it equals soc, and the first tick that
                    // finds it there replaces this 10 ms timer with 20 s polling. progress is
                    // never lowered, so a smaller soc leads straight back to polling.
                    if (progress < viewModel.uc.soc.get()) {
                        progress++;
                        changeProgrees(progress);
                    } else {
                        resumeRequest(20000);
                    }
                    break;
                case REQUEST:
                    viewModel.getChargingStatusOnTime();
                    break;
            }
        }
    };

    @Override
    protected void onPause() {
        super.onPause();
        // Setting the flag notifies its observer, and the direct stopRequest call stops the timer
        // whatever the observer does.
        viewModel.uc.isStopRequest.set(true);
        stopRequest();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clearing the flag may restart polling at 20 s through its observer. initRequest then
        // picks 3 s or 20 s from isFirstRequestSucess, and because resumeRequest cancels the
        // previous timer, its choice wins.
        viewModel.uc.isStopRequest.set(false);
        initRequest();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopRequest();
        // Drops any tick already queued, so no poll or bar step is handled after destruction.
        handler.removeCallbacksAndMessages(null);
        System.gc();
    }

    /**
     * 判断是否已经开始请求
     */
    private void initRequest() {
        if (!viewModel.uc.isFirstRequestSucess.get()) {
            changeProgrees(0);
            resumeRequest(3000);
        } else {
            resumeRequest(20000);
        }
    }


    /**
     * 恢复数据请求
     */
    private void resumeRequest(long period) {
        // Cancels any running timer first so only one runs. Delay 0 sends the first poll at once,
        // then one every period ms: 3000 before the first success and 20000 after.
        stopRequest();
        /**重新启动*/
        what = REQUEST;
        timer = new Timer();
        task = new MyTask();
        timer.schedule(task, 0, period);
    }

    /**
     * 停止数据请求
     */
    private void stopRequest() {
        /**停止定时器*/
        if (timer != null) {
            // purge removes cancelled tasks from the timer's queue. Nulling both fields lets later
            // calls skip these blocks and makes callers create fresh objects, since a cancelled
            // Timer cannot schedule again.
            timer.cancel();
            timer.purge();
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }
    }
}
