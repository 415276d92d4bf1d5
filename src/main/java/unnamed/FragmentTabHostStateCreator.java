/*
 * A Parcelable creator that rebuilds FragmentTabHost.SavedState objects from a Parcel and
 * allocates typed arrays of them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentTabHost;

/** @see android.support.v4.app.FragmentTabHost */
public final class FragmentTabHostStateCreator implements Parcelable.Creator<FragmentTabHost.SavedState> {

    @Override
    public FragmentTabHost.SavedState createFromParcel(final Parcel in) {
        return new FragmentTabHost.SavedState(in);
    }

    @Override
    public FragmentTabHost.SavedState[] newArray(final int size) {
        // The array has the requested size, and its elements start null.
        return new FragmentTabHost.SavedState[size];
    }

}
