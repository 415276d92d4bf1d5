package unnamed;

import android.support.v4.app.ListFragment;

/**
 * Runnable that tells the fragment's list view that a focusable view is available, passing the
 * list itself.
 */
public final class ListFragmentFocusRunnable implements Runnable {

  final ListFragment fragment;
  
  public ListFragmentFocusRunnable(ListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void run() {
    fragment.mList.focusableViewAvailable(fragment.mList);
  }
}
