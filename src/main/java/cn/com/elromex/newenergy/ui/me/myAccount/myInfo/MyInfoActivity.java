/*
 * Shows and edits the user's avatar, whose image URL is read from SPUtils under user_Photo.
 * onResume draws it as a circle, or a default drawable when empty, and a change of
 * uploadPhotoSuccess in the view model redraws it. A change of toTakingPictures requests camera
 * and storage permissions and then opens a single-image picker with square cropping. Its result,
 * request code 188, yields a file path handed to viewModel.uploadPhoto. Tapping the avatar opens a
 * full-screen ImageWatcher viewer, which also gets the first chance at the back key.
 */
package cn.com.elromex.newenergy.ui.me.myAccount.myInfo;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.databinding.Observable;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import ch.ielse.view.imagewatcher.ImageWatcher;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityMyInfoBinding;
import cn.com.elromex.newenergy.utils.EmptyUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class MyInfoActivity extends BaseActivity<ActivityMyInfoBinding,MyInfoViewModel> {
    /**
     * Created by initPhoto only when a photo URL was stored at startup. It stays null otherwise,
     * which onBackPressed checks.
     */
    private ImageWatcher vImageWatcher;
    /**
     * URL list handed to the viewer; it is rebuilt on every tap so it holds the currently stored
     * photo.
     */
    private List<String> pictures = new ArrayList<>();

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_my_info;
    }

    @Override
    public int initVariableId() {
        // 布局中 viewModel 变量的 id
        return 2;
    }

    @Override
    public void initData() {
        super.initData();
        // Without a stored photo at start, initPhoto is skipped, so the avatar gets no tap-to-view
        // listener for this screen instance.
        if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("user_Photo"))) {
            pictures.add(SPUtils.getInstance().getString("user_Photo"));
            initPhoto();
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Any property change triggers the permission request. The value itself is never read, so
        // the view model only needs to notify.
        viewModel.uc.toTakingPictures.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                checkPermission();
            }
        });
        viewModel.uc.uploadPhotoSuccess.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // The image comes from user_Photo, not from the event, so it shows only once that
                // key holds the URL; an empty value leaves the current image in place.
                if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("user_Photo"))) {
                    Glide.with(MyInfoActivity.this)
                            .load(SPUtils.getInstance().getString("user_Photo"))
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into(binding.ivHeadPortrait);
                }

            }
        });
    }

    /**
     * 检查权限
     */
    private void checkPermission() {
        RxPermissions rxPermissions = new RxPermissions(this);
        // RxPermissions emits one Boolean that is true only if every listed permission is granted,
        // so a partial grant counts as refused.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean o) throws Exception {
                        if (o) {
                            toTakingPictures();
                        } else {
                            ToastUtils.showShort("权限被拒绝");
                        }
                    }
        });
    }

    /**
     * 打开相机
     */
    private void toTakingPictures() {
        // Single-image picker with a camera entry, 1:1 crop and compression. Camera shots and
        // compressed files go to the directory from getPath, and 188 is the request code matched
        // in onActivityResult.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(4)
                // 单选
                .selectionMode(1)
                .previewImage(true)
                .isCamera(true)
                .imageFormat(".png")
                .isZoomAnim(true)
                .sizeMultiplier(0.5f)
                .setOutputCameraPath(getPath())
                .enableCrop(true)
                .compress(true)
                .withAspectRatio(1,1)
                .hideBottomControls(true)
                .isGif(false)
                .compressSavePath(getPath())
                .freeStyleCropEnabled(true)
                .circleDimmedLayer(true)
                .showCropFrame(false)
                .showCropGrid(false)
                .openClickSound(true)
                .previewEggs(true)
                .minimumCompressSize(100)
                .synOrAsy(false)
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any resultCode other than RESULT_OK, such as a cancelled pick, is ignored.
        switch (resultCode){
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                        // Only the first item is used, matching the picker's limit of one.
                        if (EmptyUtils.isNotEmpty(selectList) && selectList.size() > 0) {
                            String path = "";
                            LocalMedia localMedia = selectList.get(0);
                            // Path choice by flags: cut and not compressed gives the crop output,
                            // and neither cut nor compressed gives the original file. Any
                            // compressed result uses the compressed file; for example, cut plus
                            // compressed takes getCompressPath.
                            if (localMedia.isCut() && !localMedia.isCompressed()) {
                                // 裁剪过
                                path = localMedia.getCutPath();
                            } else if (!localMedia.isCompressed() && (!localMedia.isCut() || !localMedia.isCompressed())) {
                                // 原图
                                path = localMedia.getPath();
                            } else {
                                // 压缩过,或者裁剪同时压缩过以最终压缩过图片为准
                                path = localMedia.getCompressPath();
                            }
                            // The upload runs in the view model; this screen only redraws once
                            // uploadPhotoSuccess changes.
                            viewModel.uploadPhoto(path);
                        }
                        break;
                }
                break;
        }
    }
    /**
     * 相册保存地址
     */
    private String getPath() {
        // Built on the external storage root, and the folder is created if missing. The same path
        // is returned whether or not mkdirs succeeds; it returns false when the folder already
        // exists.
        String path = Environment.getExternalStorageDirectory() + "/武汉e出行/image/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    /**
     * 拍照保存地址
     */
    private String getCameraPath() {
        String path = Environment.getExternalStorageDirectory() + "/武汉e出行/Camera/";
        File file = new File(path);
        if (file.mkdirs()) {
            return path;
        }
        return path;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redrawn on every resume so the avatar matches the stored URL after returning from other
        // screens. With no URL, the bundled default portrait is shown, also circle-cropped.
        if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("user_Photo"))) {
            Glide.with(this)
                    .load(SPUtils.getInstance().getString("user_Photo"))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivHeadPortrait);
        }else {
            Glide.with(this)
                    .load(R.drawable.ic_head_portrait)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(binding.ivHeadPortrait);
        }
    }

    private void initPhoto() {
        if (EmptyUtils.isNotEmpty(pictures)) {
            // The loader bridges Glide to ImageWatcher by forwarding bitmap ready, load start and
            // load failure to the viewer's callback; R.mipmap.error_picture is the viewer's error
            // image.
            vImageWatcher = ImageWatcher.Helper.with(this)
                    .setErrorImageRes(R.mipmap.error_picture)
                    .setLoader(new ImageWatcher.Loader() {
                        @Override
                        public void load(Context context, String url, final ImageWatcher.LoadCallback lc) {
                            Glide.with(context).asBitmap().load(url).into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> glideAnimation) {
                                    lc.onResourceReady(bitmap);
                                }

                                @Override
                                public void onLoadStarted(Drawable placeholder) {
                                    lc.onLoadStarted(placeholder);
                                }

                                @Override
                                public void onLoadFailed(Drawable errorDrawable) {
                                    lc.onLoadFailed(errorDrawable);
                                }
                            });
                        }
                    }).create();
            if (EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("user_Photo"))) {
                Glide.with(this)
                        .load(SPUtils.getInstance().getString("user_Photo"))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(binding.ivHeadPortrait);
            }
            binding.ivHeadPortrait.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rebuilt on each tap because an upload may have replaced user_Photo since
                    // initPhoto ran. The tapped view is both the start position and the only
                    // thumbnail.
                    pictures.clear();
                    pictures.add(SPUtils.getInstance().getString("user_Photo"));
                    vImageWatcher.show((ImageView) v, Collections.singletonList((ImageView) v), pictures);
                }
            });
        }
    }
    @Override
    public void onBackPressed() {
        // When a viewer exists, it sees the back key first. If handleBackPressed returns false,
        // the viewer did not use the key, so the screen handles back normally.
        if (EmptyUtils.isNotEmpty(vImageWatcher)){
            if (!vImageWatcher.handleBackPressed()) {
                super.onBackPressed();
            }
        }else {
            super.onBackPressed();
        }
    }
}
