/*
 * Declares a lookup that returns a view for a resource id.
 */
package unnamed;

import android.view.View;

public abstract interface ViewLocator
{
  public abstract View findView(int id);
}
