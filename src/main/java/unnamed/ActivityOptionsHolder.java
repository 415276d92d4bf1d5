/*
 * Holds one ActivityOptions value, fixed at construction and read straight from the
 * package-private field.
 */
package unnamed;

import android.app.ActivityOptions;

public final class ActivityOptionsHolder {
    final ActivityOptions options;

    public ActivityOptionsHolder(ActivityOptions options) {
        this.options = options;
    }
}
