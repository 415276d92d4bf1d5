/*
 * Parcelable creator for RegeocodeAddress. Passing (byte) 0 picks the constructor that takes a
 * Parcel and a byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.geocoder.RegeocodeAddress;

public final class RegeocodeAddressCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new RegeocodeAddress(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return null;
    }
}
