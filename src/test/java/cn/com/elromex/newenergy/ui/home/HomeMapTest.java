/*
 * Drives the home map fragment inside MainActivity. It waits for operator ids to appear in a
 * static array, feeds in a hand-made location fix and waits for the cluster overlay to exist. It
 * then clicks a one-station cluster and expects the station card to be started.
 */
package cn.com.elromex.newenergy.ui.home;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.Collections;

import cn.com.elromex.newenergy.AppTestBase;
import cn.com.elromex.newenergy.app.AppConstant;
import cn.com.elromex.newenergy.ui.home.cluster.RegionItem;
import cn.com.elromex.newenergy.ui.main.MainActivity;
import me.goldze.mvvmhabit.utils.SPUtils;

import static org.junit.Assert.assertEquals;

/** The map loads the operators, takes a location fix, fetches and clusters nearby stations. */
public class HomeMapTest extends AppTestBase {

    @Test
    public void aFixFetchesNearbyStationsAndASingleStationClickOpensItsCard() throws Exception {
        signIn();
        MainActivity main = start(MainActivity.class, null);
        waitFor("operators", () -> "395815801".equals(AppConstant.OperatorId[0]));
        assertEquals("313744932", AppConstant.OperatorId[1]);

        HomeMapFragment map = (HomeMapFragment) main.getSupportFragmentManager().findFragmentByTag(HomeMapFragment.class.getName());
        // The listener passed here ignores fixes; the fix is then delivered by calling
        // onLocationChanged directly.
        map.activate(location -> { });
        AMapLocation fix = new AMapLocation("gps");
        fix.setLatitude(30.5031960422);
        fix.setLongitude(114.2022317648);
        fix.setAddress("武汉市江汉区");
        fix.setErrorCode(0);
        map.onLocationChanged(fix);
        // Error code 0 marks the fix as successful, and its latitude is stored as a string with
        // every digit kept.
        assertEquals("30.5031960422", SPUtils.getInstance().getString("current_latitude"));
        waitFor("clusters", () -> field(map, "mClusterOverlay") != null);

        map.clusterClickListener.onClick(null, Collections.singletonList(new RegionItem(new LatLng(30.5035, 114.2030), "395815801", "ST001")));
        waitForStarted(HomeDialogActivity.class);
    }

    /**
     * Reads only fields declared on the object's own class, not inherited ones, and wraps any
     * reflection failure in IllegalStateException.
     */
    static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
