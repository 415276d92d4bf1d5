/*
 * Parcelable creator that rebuilds a BusLineItem by passing the whole Parcel to the BusLineItem
 * constructor.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.busline.BusLineItem;

public final class BusLineItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new BusLineItem(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return null;
    }
}
