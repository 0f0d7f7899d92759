/*
 * Shows a vehicle checkup screen whose result list is built from a fault count before any check
 * runs. initParam reads the count from the intent extra "a" and fills testBeans with either one
 * all-clear entry or one numbered entry per fault. Tapping the circle image starts a rotation that
 * runs with no end of its own, and a task posted three seconds later stops it and passes the list
 * to the view model. The isRunning flag is shared by the click handler, the delayed task and
 * stopCircleAnim, so a tap during a check is ignored.
 */
package cn.com.elromex.newenergy.ui.service.vehicleCheckup;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityVehicleCheckupBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * Description :车辆体检
 */
public class VehicleCheckupActivity extends BaseActivity<ActivityVehicleCheckupBinding, VehicleCheckupViewModel> {
    RotateAnimation animation;
    private boolean isRunning;
    private List<testBean> testBeans=new ArrayList<>();
    private int faultCount;

    @Override
    public void initParam() {
        super.initParam();
        Bundle extras = getIntent().getExtras();
        // A missing extras bundle or key gives 0, which selects the single all-clear entry.
        faultCount = extras == null ? 0 : extras.getInt("a", 0);
        if (faultCount == 0) {
            testBeans.add(new testBean("0", "恭喜您，当前车辆没有故障码"));
        } else {
            for (int i = 0; i < faultCount; i++) {
                // Codes are zero-padded to three digits with Locale.ROOT, so the digits stay
                // ASCII: a count of 2 gives "001" and "002", and a count above 999 gives wider
                // codes.
                testBeans.add(new testBean(String.format(Locale.ROOT, "%03d", i + 1), "故障码内容" + (i + 1)));
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_vehicle_checkup;
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        viewModel.setTitleText("车辆体检");
        viewModel.setRightTextVisible(View.VISIBLE);
        viewModel.setRightText("深度体检");

        binding.ivCircle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isRunning) {
                    showCircleAnim();
                }
            }
        });
    }
    private void showCircleAnim() {
        // 3600000 degrees over 2000000 ms is 1.8 degrees per ms, about five turns a second. A
        // repeat count of -1 means infinite repeats, so only cancel() stops it.
        animation = new RotateAnimation(0f, 3600000, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(2000000);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        // The flag is set before the delayed task is posted, so every tap in the next three
        // seconds is ignored.
        isRunning = true;
        binding.tvTest.setText("检测中");
        binding.ivCircle.startAnimation(animation);
        // Handler() binds to the calling thread's looper, which is the main thread because click
        // callbacks run there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If stopCircleAnim already ran, the flag is false and the results are not
                // published.
                if (isRunning) {
                    stopCircleAnim();
                    viewModel.initData(testBeans);
                }
            }
        }, 3000);
    }


    public void stopCircleAnim() {
        // Skips runs before the first check. After that the field stays non-null, so later calls
        // still reset the text.
        if (animation != null) {
            binding.tvTest.setText("重新检测");
            animation.cancel();
            isRunning = false;
        }
    }
}
