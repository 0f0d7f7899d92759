/*
 * Turns a latitude and longitude into a readable address through the AMap reverse geocoding
 * service and writes the result into a TextView or an ObservableField. Both overloads follow the
 * same path: build a query, start the lookup and register a listener whose callback fills in the
 * target later. Each method returns before the address arrives, and any failure leaves the target
 * holding an empty string.
 */
package cn.com.elromex.newenergy.utils;

import android.content.Context;
import android.databinding.ObservableField;
import android.widget.TextView;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;

public class AddressUtils {


    /**
     * 根据经纬度获取地址
     *
     * @param context
     * @param latitude
     * @param longitude
     * @param tv
     */
    public static void getAddress(Context context, double latitude, double longitude, final TextView tv) {
        // Only the setup is inside this try; errors that happen after the lookup has started reach
        // the callback as a result code instead.
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(context);
            // The 200 is the search radius around the point, in metres, and "autonavi" is the
            // coordinate type passed along with the point.
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    // A non-success code, a missing result or a missing address all clear the
                    // text, so a stale address from an earlier lookup never stays on screen.
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        tv.setText("");
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // The formatted address is the full address string from the service, written
                    // as it is.
                    tv.setText(regeocodeAddress.getFormatAddress());
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (Exception e) {
            tv.setText("");
        }
    }

    /**
     * 根据经纬度获取地址
     *
     * @param context
     * @param latitude
     * @param longitude
     * @param address
     */
    public static void getAddress(Context context, double latitude, double longitude, final ObservableField<String> address) {
        // Same flow as the TextView overload, but it writes into an ObservableField so that any
        // data-bound view updates when the value is set.
        try {
            GeocodeSearch geocoderSearch = new GeocodeSearch(context);
            RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(latitude, longitude), 200, "autonavi");
            geocoderSearch.getFromLocationAsyn(query);
            geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
                @Override
                public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                    if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
                        address.set("");
                        return;
                    }
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    address.set(regeocodeAddress.getFormatAddress());
                }

                @Override
                public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

                }
            });
        } catch (Exception e) {
            address.set("");
        }
    }
}
