/*
 * Runnable that, when run, asks its DataLoader to load the stored page index and page size,
 * passing null as the first argument.
 */
package unnamed;

import android.os.Handler;

final class DelayedLoadTask
  implements Runnable
{
  final DataLoader owner;
  final int pageIndex;
  final int pageSize;

  DelayedLoadTask(DataLoader loader, int pageIndex, int pageSize)
  {
    this.owner = loader;
    this.pageIndex = pageIndex;
    this.pageSize = pageSize;
  }

  @Override
  public final void run()
  {
    Handler handler = this.owner.dispatcher.handler;
    this.owner.loadData(null, this.pageIndex, this.pageSize);
  }
}
