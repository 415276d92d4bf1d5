/*
 * Parcelable creator that rebuilds FragmentState objects from a parcel and makes arrays of them
 * for the support fragment manager.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentState;

public final class FragmentStateCreator implements Parcelable.Creator {

    public final Object createFromParcel(Parcel parcel) {
        return new FragmentState(parcel);
    }

    public final Object[] newArray(int i) {
        return new FragmentState[i];
    }
}
