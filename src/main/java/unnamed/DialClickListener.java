/*
 * Opens the phone dialer prefilled with the trimmed number shown on the subscribe detail screen;
 * the dialer only fills in the number, so no call starts until the user confirms.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.zenroro.xiaomei.SubscribeDetailActivity;

/**
 * 拨打电话点击事件
 */
public final class DialClickListener implements View.OnClickListener{
	
	final SubscribeDetailActivity activity;
	
	public DialClickListener(SubscribeDetailActivity activity){
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		String phoneNumber = SubscribeDetailActivity.getPhoneText(activity).getText().toString().trim();
        Intent intent = new Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + phoneNumber));
        activity.startActivity(intent);
	}

}
