/*
 * Shows the profile tab, whose title bar fades in as the user scrolls. Once observables are set
 * up, the title text and bar are made fully transparent, focus moves to the content container, and
 * a one-time layout listener measures the container's height and then attaches the scroll
 * listener. The listener maps the scroll offset to an alpha between 0 and 1 over that height. Each
 * resume loads the avatar as a circle, either from the stored photo address or from a default
 * drawable.
 */
package cn.com.elromex.newenergy.ui.me;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.FragmentMyBinding;
import cn.com.elromex.newenergy.utils.EmptyUtils;
import cn.com.elromex.newenergy.view.GradationScrollView;
import cn.com.elromex.newenergy.viewmodel.me.MyViewModel;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * 我的
 */
public class MyFragment extends BaseFragment<FragmentMyBinding, MyViewModel> {

    /**
     * Content height in pixels, read after layout; it is the scroll distance over which the title
     * goes from invisible to opaque.
     */
    private int height;

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //设置标题透明度
        binding.title.setTextColor(Color.argb(0, 255, 255, 255));
        binding.titleBar.setAlpha(0);
        // Focusable in touch mode is needed for requestFocus to take effect while the device is in
        // touch mode.
        binding.rlContent.setFocusable(true);
        binding.rlContent.setFocusableInTouchMode(true);
        binding.rlContent.requestFocus();
        initListeners();
    }


    @SuppressLint("NewApi")
    private void initListeners() {

        binding.rlContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // removeOnGlobalLayoutListener exists from API 16, so older versions use
                        // the older method name.
                        if (Build.VERSION.SDK_INT > 15) {
                            binding.titleBar.getViewTreeObserver()
                                    .removeOnGlobalLayoutListener(this);
                        } else {
                            binding.titleBar.getViewTreeObserver()
                                    .removeGlobalOnLayoutListener(this);
                        }

                        height = binding.rlContent.getHeight();
                        // The scroll listener is attached only after height holds a measured
                        // value.
                        binding.scrollview.setScrollViewListener(listener);

                    }
                });

    }

    GradationScrollView.ScrollViewListener listener = new GradationScrollView.ScrollViewListener() {
        @Override
        public void onScrollChanged(GradationScrollView scrollView, int x,
                                    int y, int oldx, int oldy) {
            // Example with height 400: y 100 gives scale 0.25, text alpha 63 and bar alpha 0.25; y
            // 500 makes both opaque; y 0 clears only the bar's alpha and leaves the text color as
            // it was.
            if (y <= 0) {
                binding.titleBar.setAlpha(0);
            } else if (y > 0 && y <= height) {
                float scale = (float) y / height;

                binding.title.setTextColor(Color.argb((int) (scale * 255), 255, 255, 255));
                binding.titleBar.setAlpha(scale);
            } else {
                binding.title.setTextColor(Color.argb(255, 255, 255, 255));
                binding.titleBar.setAlpha(1);
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The photo address is read again on each resume, so a change stored elsewhere shows when
        // the user returns here.
        if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("user_Photo"))) {
            Glide.with(getActivity()).load(SPUtils.getInstance().getString("user_Photo"))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivHeadPortrait);
        } else {
            Glide.with(getActivity()).load(R.drawable.ic_head_portrait)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivHeadPortrait);
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_my;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 ViewModel 变量的 id
        return 2;
    }

}
