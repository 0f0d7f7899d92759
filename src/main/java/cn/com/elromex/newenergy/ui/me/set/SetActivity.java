/*
 * Settings screen. It shows the size of Glide's image disk cache and stores the new-message switch
 * in SPUtils under "new_msg_remind". It reacts to three view-model signals by clearing the cache,
 * starting MainActivity with an exit flag, or checking for an update. The cache label is computed
 * once in initData and set to "0.00KB" after a clear.
 */
package cn.com.elromex.newenergy.ui.me.set;

import android.content.Intent;
import android.databinding.Observable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.Toast;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivitySetBinding;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import cn.com.elromex.newenergy.utils.AppDataUtils;
import cn.com.elromex.newenergy.utils.AppUpdata.CheckApkUitls;
import cn.com.elromex.newenergy.view.SwitchButton;
import cn.com.elromex.newenergy.viewmodel.me.set.SetViewModel;

import com.bumptech.glide.Glide;

import java.io.File;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class SetActivity extends BaseActivity<ActivitySetBinding, SetViewModel> {

    @Override
    public void initData() {
        super.initData();
        // Computed only here, so the label does not follow later cache growth until the screen is
        // created again.
        binding.tvCache.setText(getCacheSize());
        // Defaults to on when nothing is stored. The listener is attached after setChecked, so
        // restoring the saved state does not write it back.
        binding.sbtNewMsg.setChecked(SPUtils.getInstance().getBoolean("new_msg_remind", true));
        binding.sbtNewMsg.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(SwitchButton view, boolean isChecked) {
                SPUtils.getInstance().put("new_msg_remind", isChecked);
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each change of these view-model observables triggers the action, and their values are
        // ignored.
        viewModel.uc.cache.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                clearImageDiskCache();
            }
        });
        viewModel.uc.exitApp.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                exitApp();
            }
        });
        viewModel.uc.isCheckUpdata.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                CheckApkUitls.checkApk(SetActivity.this, true);
            }
        });
    }

    /**
     * Only passes an "exit" extra set to true to MainActivity; this method finishes no activity
     * itself.
     */
    private void exitApp() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("exit", true);
        startActivity(intent);
    }

    @Override
    public int initVariableId() {
        return 2;
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_set;
    }

    public String getCacheSize() {
        try {
            // Glide's default internal disk-cache folder under the app cache directory.
            String path = getCacheDir() + "/image_manager_disk_cache";
            String cacheSize = AppDataUtils.getFormatSize(AppDataUtils.getFolderSize(new File(path)));
            return cacheSize;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any failure while measuring leaves the label blank.
        return "";
    }

    /**
     * The try covers starting the worker and the inline branch. An exception thrown inside the
     * worker thread does not reach this catch, so it shows no failure toast.
     */
    public void clearImageDiskCache() {
        try {
            // Glide's clearDiskCache must run off the main thread, so the main-thread case hands
            // the work to a new thread. The label update and the toast are posted back to the UI
            // thread, so the worker ends when the cache is cleared.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> {
                    Glide.get(SetActivity.this).clearDiskCache();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            binding.tvCache.setText("0.00KB");
                            Toast.makeText(getApplicationContext(), "缓存清理完成", Toast.LENGTH_LONG).show();
                        }
                    });
                }).start();
            } else {
                // Already off the main thread, so the clear runs inline and the label is reset
                // right after it.
                Glide.get(SetActivity.this).clearDiskCache();
                binding.tvCache.setText("0.00KB");
                ToastUtils.showShort("缓存清理完成");
            }
        } catch (Exception e) {
            ToastUtils.showShort("缓存清理失败");
            e.printStackTrace();
        }
    }

}
