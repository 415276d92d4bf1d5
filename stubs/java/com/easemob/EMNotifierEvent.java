// Stand-in for the EaseMob chat SDK's EMNotifierEvent: a chat event and the object it concerns.
package com.easemob;

public class EMNotifierEvent {
	private final Object data;

	public EMNotifierEvent(Object data) {
		this.data = data;
	}

	public Object getData() {
		return data;
	}
}
