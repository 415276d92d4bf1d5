/*
 * Event types posted on EventBus for the app list. Each download or install step has its own
 * subclass of ItemEvent carrying the AppsItem, and package changes use subclasses of PkgEvent
 * carrying the package name. Subscribers choose which events they get by these class types, so the
 * subclasses add no fields.
 */
package com.zenroro.xiaomei.download;

import com.zenroro.xiaomei.bean.AppsItem;

/**
 * EventBus events of the app list: download progress of an item, and packages added or removed on
 * the device.
 */
public class AppEvent {

	/**
	 * Base of the item events; the item is fixed at construction.
	 */
	public static class ItemEvent {
		private final AppsItem item;

		public ItemEvent(AppsItem item) {
			this.item = item;
		}

		public AppsItem getItem() {
			return item;
		}
	}

	/**
	 * Base of the package events; Globals passes null here when the broadcast has no data.
	 */
	public static class PkgEvent {
		private final String pkg;

		public PkgEvent(String pkg) {
			this.pkg = pkg;
		}

		public String getPkg() {
			return pkg;
		}
	}

	public static class OnDownloadStartEvent extends ItemEvent {
		public OnDownloadStartEvent(AppsItem item) {
			super(item);
		}
	}

	public static class OnDownloadingEvent extends ItemEvent {
		public OnDownloadingEvent(AppsItem item) {
			super(item);
		}
	}

	public static class OnDownloadFinishEvent extends ItemEvent {
		public OnDownloadFinishEvent(AppsItem item) {
			super(item);
		}
	}

	public static class OnDownloadCancelEvent extends ItemEvent {
		public OnDownloadCancelEvent(AppsItem item) {
			super(item);
		}
	}

	public static class OnApkInstallEvent extends ItemEvent {
		public OnApkInstallEvent(AppsItem item) {
			super(item);
		}
	}

	public static class OnApkStartEvent extends ItemEvent {
		public OnApkStartEvent(AppsItem item) {
			super(item);
		}
	}

	public static class OnPkgAddedEvent extends PkgEvent {
		public OnPkgAddedEvent(String pkg) {
			super(pkg);
		}
	}

	/**
	 * Globals posts this for every package broadcast that is not an add.
	 */
	public static class OnPkgRemovedEvent extends PkgEvent {
		public OnPkgRemovedEvent(String pkg) {
			super(pkg);
		}
	}
}
