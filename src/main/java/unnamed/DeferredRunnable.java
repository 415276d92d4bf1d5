/*
 * Runnable that calls loadData on the DataLoader it was built with, so the load can be posted to
 * run later.
 */
package unnamed;

final class DeferredRunnable
    implements Runnable
{

    public void run()
    {
        target.loadData();
    }

    final DataLoader target;

    DeferredRunnable(DataLoader dataloader)
    {
        super();
        target = dataloader;
    }
}
