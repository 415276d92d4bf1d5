/*
 * Parcelable creator for GeocodeAddress. Passing (byte) 0 picks the constructor that takes a
 * Parcel and a byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.GeocodeAddress;

public final class GeocodeAddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GeocodeAddress(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return null;
    }
}
