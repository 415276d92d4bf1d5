/*
 * Parcelable creator for BusStationItem. Passing (byte) 0 selects the constructor that takes a
 * Parcel and a byte.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusStationItem;

public final class BusStationItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BusStationItem(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return null;
    }
}
