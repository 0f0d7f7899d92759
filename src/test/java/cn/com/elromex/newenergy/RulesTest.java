/*
 * Checks pure rules directly: price-period bounds, minute counts, the MD5 digest, the money input
 * filter and station clustering. It then starts screens with a signed-in user and asserts only
 * that they come up.
 */
package cn.com.elromex.newenergy;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.View;

import com.amap.api.maps.model.LatLng;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import cn.com.elromex.newenergy.ui.community.CommunityFragment;
import cn.com.elromex.newenergy.ui.home.cluster.ClusterItem;
import cn.com.elromex.newenergy.ui.home.cluster.ClusterOverlayRules;
import cn.com.elromex.newenergy.ui.home.cluster.RegionItem;
import cn.com.elromex.newenergy.ui.me.myAccount.MyAccountActivity;
import cn.com.elromex.newenergy.ui.scanning.chargingOrderDetail.ChargingOrderDetailActivity;
import cn.com.elromex.newenergy.ui.service.afterSalesService.AfterSalesServiceActivity;
import cn.com.elromex.newenergy.ui.service.vehicleCheckup.VehicleCheckupActivity;
import cn.com.elromex.newenergy.utils.DateTimeUtil;
import cn.com.elromex.newenergy.utils.wechat.pay.MD5;
import cn.com.elromex.newenergy.view.CashierInputFilter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules the jobs rest on, and the screens nothing opens yet. */
public class RulesTest extends AppTestBase {

    @Test
    public void pricePeriodsIncludeTheirBoundsInEitherTimeFormat() {
        // Both ends of a period count as inside, whether the times carry seconds or not, and 24:00
        // is accepted as an end.
        assertTrue(DateTimeUtil.isEffectiveDate("08:00", "08:00", "18:00"));
        assertTrue(DateTimeUtil.isEffectiveDate("23:59:59", "18:00:00", "23:59:59"));
        assertTrue(DateTimeUtil.isEffectiveDate("23:30", "18:00", "24:00"));
        assertFalse(DateTimeUtil.isEffectiveDate("07:59", "08:00", "18:00"));
        // 10:00:00 to 11:30:59 is 90 minutes and 59 seconds; the expected 90 shows that leftover
        // seconds are dropped, not rounded.
        assertEquals(90, DateTimeUtil.getMin("2019-01-01 10:00:00", "2019-01-01 11:30:59"));
    }

    @Test
    public void theChargingKeyIsTheLowerCaseHexMd5() {
        // The result is compared with a fixed string, so it must be lowercase hex with no
        // separators.
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.getMessageDigest("123456".getBytes()));
    }

    @Test
    public void theMoneyFilterKeepsTwoDecimalsAndNoLeadingZeros() {
        CashierInputFilter filter = new CashierInputFilter();
        // Under the InputFilter contract, null keeps the typed text and an empty result rejects
        // it. A second decimal is accepted, while a third decimal, a second point and a digit
        // after a lone 0 are refused; a point typed into an empty field becomes "0.".
        assertEquals(null, filter.filter("5", 0, 1, new SpannableStringBuilder("12.3"), 4, 4));
        assertEquals("", filter.filter("5", 0, 1, new SpannableStringBuilder("12.34"), 5, 5).toString());
        assertEquals("", filter.filter(".", 0, 1, new SpannableStringBuilder("1.2"), 3, 3).toString());
        assertEquals("", filter.filter("1", 0, 1, new SpannableStringBuilder("0"), 1, 1).toString());
        assertEquals("0.", filter.filter(".", 0, 1, new SpannableStringBuilder(""), 0, 0).toString());
    }

    @Test
    public void clustersJoinPointsWithinTheRadiusOfTheirFirstPoint() {
        // a and b differ by 0.0005 degrees of latitude, about 56 m, and c lies about 2.2 km north
        // of a.
        List<ClusterItem> items = Arrays.asList(new RegionItem(new LatLng(30.5000, 114.2000), "a", "1"),
                new RegionItem(new LatLng(30.5005, 114.2000), "b", "2"),
                new RegionItem(new LatLng(30.5200, 114.2000), "c", "3"));
        // With radius 100, a and b join and c stands alone; 10 keeps all three apart and 5000
        // gathers all of them, which fits a radius in metres.
        assertEquals(2, ClusterOverlayRules.cluster(items, 100).size());
        assertEquals(3, ClusterOverlayRules.cluster(items, 10).size());
        assertEquals(1, ClusterOverlayRules.cluster(items, 5000).size());
    }

    @Test
    public void screensNothingOpensYetStart() {
        signIn();
        assertNotNull(start(MyAccountActivity.class, null));
        assertNotNull(start(AfterSalesServiceActivity.class, null).findViewById(R.id.dropDownMenu));
        Bundle faults = new Bundle();
        // VehicleCheckupActivity gets an int extra under "a"; the test checks only that the screen
        // opens with it.
        faults.putInt("a", 2);
        assertNotNull(start(VehicleCheckupActivity.class, faults));
        assertNotNull(start(ChargingOrderDetailActivity.class, null));
        // CommunityFragment is hosted in a bare FragmentActivity, and commitNow attaches it
        // synchronously, so its toolbar can be looked up on the next line.
        android.support.v4.app.FragmentActivity host = org.robolectric.Robolectric.setupActivity(android.support.v4.app.FragmentActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CommunityFragment()).commitNow();
        assertEquals(View.VISIBLE, host.findViewById(R.id.toolbar).getVisibility());
    }
}
