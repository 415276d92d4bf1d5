/*
 * Parcelable creator for PoiItem. It rebuilds one from a Parcel and makes typed arrays of the
 * requested length.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.PoiItem;

public final class PoiItemCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        return new PoiItem(parcel);
    }

    @Override
    public final Object[] newArray(int i) {
        return new PoiItem[i];
    }
}
