/*
 * Holds what is needed to create a tab's fragment: its tag, its fragment class and its arguments.
 * It also keeps a mutable field for the fragment instance, which stays null until assigned.
 */
package unnamed;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public final class TabInfo {
    public Fragment fragment;
    public final Bundle args;
    public final Class<?> clazz;
    public final String tag;

    public TabInfo(String tag, Class<?> clazz, Bundle args) {
        this.tag = tag;
        this.clazz = clazz;
        this.args = args;
    }
}
