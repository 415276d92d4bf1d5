/*
 * Parcelable creator for GeoPoint. It reads one through the Parcel-and-byte constructor and makes
 * typed GeoPoint arrays of the requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.location.core.GeoPoint;

public final class GeoPointCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new GeoPoint(parcel, (byte) 0);
    }

    @Override
    public final Object[] newArray(int i) {
        return new GeoPoint[i];
    }
}
