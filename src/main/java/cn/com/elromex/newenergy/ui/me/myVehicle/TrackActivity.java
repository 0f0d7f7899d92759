/*
 * Replays a recorded trip on an AMap map. Points come from a serialized entity in the intent, are
 * drawn as a textured line with start and end markers, and a car marker is animated along them.
 * The view model's play flag and speed level start, pause or restart the animation. restPoints
 * holds the points not yet passed, so a resume continues from where the car stopped. The duration
 * is scaled by the distance left and divided by the chosen multiple, and the seek bar shows the
 * share of the route covered.
 */
package cn.com.elromex.newenergy.ui.me.myVehicle;

import android.databinding.Observable;
import android.os.Bundle;
import android.util.Pair;

import cn.com.elromex.newenergy.R;
import cn.com.elromex.newenergy.databinding.ActivityTrackBinding;
import cn.com.elromex.newenergy.entity.TrackEntity;
import cn.com.elromex.newenergy.entity.TrackListEntity;
import cn.com.elromex.newenergy.utils.AMapUtil;
import cn.com.elromex.newenergy.viewmodel.me.myVehicle.TrackViewModel;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

/**
 * 行程回放
 */
public class TrackActivity extends BaseActivity<ActivityTrackBinding, TrackViewModel> {

    private AMap mAMap;
    private List<TrackEntity> mDatas;//总数据
    private SmoothMoveMarker smoothMarker;//平滑移动
    private List<LatLng> totalPoints = new ArrayList<>();//总轨迹点坐标
    private List<LatLng> restPoints = new ArrayList<>();//剩下的轨迹点坐标
    /**
     * This time is spread over the whole route and uses the unit SmoothMoveMarker.setTotalDuration
     * expects.
     */
    private int totalDurationTime = 40;//平滑移动总时间
    private int restDurationTime;//剩下的移动时间
    private int currentMultiple = 1;

    private double totalDistance;//总距离
    private double restDistance;//剩下距离
    /**
     * Each play sets startIndex to -1, as the marker's index starts again with the points it is
     * given. After the first move callback startIndex holds the marker's last target index.
     */
    private int startIndex = -1, endIndex = -1;//已走过的轨迹点下标

    @Override
    public void initParam() {
        super.initParam();
        // The caller must put a TrackListEntity under "entity". Its list must hold at least one
        // point, because the drawing code reads its first and last elements.
        TrackListEntity trackListEntity = (TrackListEntity) getIntent().getExtras().getSerializable("entity");
        mDatas = trackListEntity.list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The map view needs the activity's lifecycle calls passed on to it. The others are
        // passed on below.
        binding.vMap.onCreate(savedInstanceState);//创建地图
        if (mAMap == null) {
            mAMap = binding.vMap.getMap();
        }
        setUpMap();
        addPolylineInPlayGround();
        //友盟统计
        MobclickAgent.onEvent(this, "to_track");
    }

    /**
     * 设置地图一些属性
     */
    private void setUpMap() {
        binding.vMap.setFocusable(true);
        binding.vMap.setFocusableInTouchMode(true);
        binding.vMap.requestFocus();// 获取焦点
        binding.vMap.requestFocusFromTouch();
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAMap.getUiSettings().setMyLocationButtonEnabled(false);// 定位按钮不可见
        mAMap.getUiSettings().setZoomPosition(1);//地图放大缩小按钮位置
        mAMap.getUiSettings().setZoomControlsEnabled(false);//不显示地图放大缩小按钮
        mAMap.setMyLocationEnabled(false);// 不显示自己的点
        // Returning true tells the map the click is handled, and the info window is hidden, so a
        // tap on a marker shows nothing.
        mAMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                marker.hideInfoWindow();
                return true;
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //注册播放的事件
        viewModel.uc.play.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // When pauseSmooth sets play to false, the callback fires again only if play was
                // still true, so the second stopMove is harmless.
                if (viewModel.uc.play.get()) {
                    playSmooth();
                } else {
                    pauseSmooth();
                }
            }
        });
        //注册播放速率事件
        viewModel.level.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A speed change restarts the animation from the remaining points, with the
                // remaining time divided by the new multiple. If playback is paused, playSmooth
                // only loads the points and does not start.
                currentMultiple = viewModel.multiples[viewModel.level.get()];
                playSmooth();
            }
        });
    }

    public void addPolylineInPlayGround() {
        mAMap.clear();
        List<LatLng> list = new ArrayList<>();
        for (int i = 0; i < mDatas.size(); i++) {
            list.add(new LatLng(mDatas.get(i).latitude, mDatas.get(i).longitude));
        }
        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromResource(R.drawable.custtexture);//设置路线图片
        AMapUtil.addPolyAll(mAMap, list, bitmapDescriptor);//添加线路
        AMapUtil.addMarkerOnMap(mAMap, list.get(0), R.drawable.starting_point_coordinates);//添加起点mark
        AMapUtil.addMarkerOnMap(mAMap, list.get(list.size() - 1), R.drawable.end_point_coordinates);//添加终点mark
        // Clearing restPoints makes the first play use the whole track and the full duration.
        restPoints.clear();
        //设置拖动条和平滑移动marker
        setSmoothMarker(list);
    }

    private void setSmoothMarker(List<LatLng> list) {
        //自适应地图范围
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(AMapUtil.getBounds(list), 200));
        smoothMarker = new SmoothMoveMarker(mAMap);
        // 设置滑动的图标
        smoothMarker.setDescriptor(BitmapDescriptorFactory.fromResource(R.drawable.icon_car));
        LatLng startPoint = list.get(0);
        // Finds the index of the route point nearest the start point, puts the start point there
        // and keeps the track from that index on. totalPoints is a subList view of this list.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(list, startPoint);
        list.set(pair.first, startPoint);
        totalPoints = list.subList(pair.first, list.size());//从小车的位置开始画轨迹
        smoothMarker.setPoints(totalPoints);
        totalDistance = AMapUtil.calculateOriginDistance(totalPoints);
        smoothMarker.setMoveListener(new SmoothMoveMarker.MoveListener() {
            @Override
            public void move(final double distance) {
                restDistance = distance;
                synchronized (restPoints) {
                    // Example: on the first callback after play, the marker's target index is 1,
                    // so the starting point is removed. When a later callback reports index 3, two
                    // more points are removed and 3 becomes the new start.
                    if (startIndex == -1) {
                        startIndex = smoothMarker.getIndex();//此时的目标点下标
                        restPoints.remove(0);//删除此段轨迹的第一个点，此点是起始点
                    } else {
                        endIndex = smoothMarker.getIndex();//将目标点下标给下一段使用
                        for (int i = 0; i < endIndex - startIndex; i++) {
                            restPoints.remove(0);//删除轨迹上已经走过的点
                        }
                        startIndex = endIndex;//重置标志
                    }
                }

                // Example: a total of 40 with 250 of 1000 metres left gives 10, which is what the
                // next resume or speed change uses.
                restDurationTime = (int) (totalDurationTime * restDistance / totalDistance);//基于剩余距离计算剩余时间
                //更新seekBar进度条
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Example: 250 of 1000 left gives progress 75, the percentage of the route
                        // already covered.
                        binding.seekBar.setProgress((int) (100 - 100 * distance / totalDistance));
                    }
                });
                // Less than one unit of distance left counts as arrival. endSmooth then pauses,
                // fills the bar and clears restPoints.
                if (distance < 1) {
                    //动画结束
                    endSmooth();
                }
            }
        });
    }

    /**
     * 播放平滑移动
     */
    private void playSmooth() {
        List<LatLng> points;
        synchronized (restPoints) {
            // An empty list means the route was finished or never played, so the whole route is
            // played again with the full time.
            if (restPoints.size() == 0) {
                //平滑移动一次结束后。又手动点击了播放按钮,则重新播放全部轨迹
                restPoints.addAll(totalPoints);
                restDurationTime = totalDurationTime;
            }
            startIndex = -1;
            // The marker gets a copy, so the move callback's removals from restPoints never change
            // the list the marker is walking.
            points = new ArrayList<>(restPoints);
        }
        smoothMarker.setPoints(points);
        // This is integer division. For example, 10 divided by a multiple of 4 gives 2.
        smoothMarker.setTotalDuration(restDurationTime / currentMultiple);
        if (viewModel.uc.play.get()) {
            binding.btPlay.setImageResource(R.drawable.icon_pause);
            smoothMarker.startSmoothMove();
        }
    }

    /**
     * 暂停平滑移动
     */
    private void pauseSmooth() {
        if (smoothMarker != null) {
            smoothMarker.stopMove();
            viewModel.uc.play.set(false);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    binding.btPlay.setImageResource(R.drawable.icon_start);
                }
            });
        }
    }

    /**
     * 结束平滑移动
     */
    private void endSmooth() {
        pauseSmooth();
        binding.seekBar.setProgress(100);
        synchronized (restPoints) {
            // With restPoints empty, the next play starts the whole route again instead of
            // resuming.
            restPoints.clear();
        }
    }

    /**
     * 退出平滑移动
     */
    private void exitSmooth() {
        pauseSmooth();
        mAMap.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        binding.vMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        binding.vMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.vMap.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The animation is stopped and the overlays cleared before the map view is destroyed,
        // while smoothMarker and mAMap still refer to a live map.
        exitSmooth();
        if (binding.vMap != null) {
            binding.vMap.onDestroy();
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_track;
    }

    @Override
    public int initVariableId() {
        return 2;
    }
}
