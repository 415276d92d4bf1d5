/*
 * Parcelable creator for LatLonPoint. It uses the Parcel-and-byte constructor and makes typed
 * arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public final class LatLonPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new LatLonPoint(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new LatLonPoint[i];
    }
}
