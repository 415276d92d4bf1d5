/*
 * Runnable that, when run, asks its owner to load data for the stored tag and position, passing -1
 * as the middle argument.
 */
package unnamed;

import android.os.Handler;

final class DeferredCallTask implements Runnable {
	
	final DataLoader owner;
	final String tag;
	final int position;

	DeferredCallTask(DataLoader owner, String tag, int position) {
		this.owner = owner;
		this.tag = tag;
		this.position = position;
	}
	
	@Override
	public final void run() {
			Handler handler = owner.holder.handler;
			owner.loadData(tag, -1, position);
	}
}
