/*
 * Forward geocoding request that extends h. c() builds the form body from the GeocodeQuery held in
 * b_3, d() supplies the endpoint URL, and b() turns the response stream into a list of
 * GeocodeAddress. Each address is filled from one element of the response's geocodes array.
 */
package unnamed;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.h;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;

import java.io.InputStream;
import java.net.Proxy;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class GeocodeRequest extends h {
    public int pageIndex = 0;

    @Override
    protected final Object b(InputStream inputStream) throws AMapException {
        return parseGeocodes(inputStream);
    }

    public GeocodeRequest(GeocodeQuery geocodeQuery, Proxy proxy) {
        super(geocodeQuery, proxy);
    }

    /**
     * Returns null if reading fails or the body is empty. Returns an empty list when count is
     * missing or not above 0. Otherwise it returns one address per geocodes element: with count 2
     * and three elements, three are returned, because the loop follows the array length, not
     * count.
     */
    private ArrayList<GeocodeAddress> parseGeocodes(InputStream inputStream) throws AMapException {
        String response;
        ArrayList<GeocodeAddress> arrayList = new ArrayList<>();
        try {
            response = new String(com.amap.api.services.core.c.a(inputStream));
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
        if (response == null || response.equals("")) {
            return null;
        }
        com.amap.api.services.core.c.b(response);
        try {
            JSONObject jSONObject = new JSONObject(response);
            if (jSONObject.has("count") && jSONObject.getInt("count") > 0) {
                JSONArray jSONArray = jSONObject.getJSONArray("geocodes");
                for (int i = 0; i < jSONArray.length(); i++) {
                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                    GeocodeAddress geocodeAddress = new GeocodeAddress();
                    geocodeAddress.setFormatAddress(a(jSONObject2, "formatted_address"));
                    geocodeAddress.setProvince(a(jSONObject2, "province"));
                    geocodeAddress.setCity(a(jSONObject2, "city"));
                    geocodeAddress.setDistrict(a(jSONObject2, "district"));
                    geocodeAddress.setTownship(a(jSONObject2, "township"));
                    // neighborhood and building must be JSON objects. If either is missing,
                    // getJSONObject throws, parsing stops, and the addresses already added are
                    // returned.
                    geocodeAddress.setNeighborhood(a(jSONObject2.getJSONObject("neighborhood"), "name"));
                    geocodeAddress.setBuilding(a(jSONObject2.getJSONObject("building"), "name"));
                    geocodeAddress.setAdcode(a(jSONObject2, "adcode"));
                    geocodeAddress.setLatLonPoint(b(jSONObject2, "location"));
                    geocodeAddress.setLevel(a(jSONObject2, "level"));
                    arrayList.add(geocodeAddress);
                }
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        } catch (Exception e3) {
            // Any exception here ends parsing silently, so a malformed reply gives a partial or
            // empty list, not an error.
            e3.printStackTrace();
        }
        return arrayList;
    }

    @Override
    protected final String d() {
        return "http://restapi.amap.com/v3/geocode/geo?";
    }

    @Override
    protected final byte[] c() {
        StringBuffer stringBuffer = new StringBuffer();
        // The body has the form output=json&address=A&city=C&key=K, where A and C are the values
        // after d, and the city part is left out when e(city) is true.
        stringBuffer.append("output=json&address=").append(d(((GeocodeQuery) this.b_3).getLocationName()));
        String city = ((GeocodeQuery) this.b_3).getCity();
        if (!e(city)) {
            city = d(city);
            stringBuffer.append("&city=").append(city);
        }
        stringBuffer.append("&key=" + com.amap.api.services.core.b.a);
        // getBytes with no argument encodes using the platform default charset.
        return stringBuffer.toString().getBytes();
    }
}
