// Stand-in for ShareSDK's SMS platform: a share opens the phone's SMS app with the text, through
// an ACTION_SENDTO smsto: intent, as the real platform does.
package cn.sharesdk.system.text;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import cn.sharesdk.framework.Platform;

public class ShortMessage extends Platform {
	public static final String NAME = "ShortMessage";

	public ShortMessage(Context context) {
		super(context);
	}

	@Override
	public String getName() {
		return NAME;
	}

	@Override
	public void share(ShareParams params) {
		Intent sms = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:"));
		sms.putExtra("sms_body", params.getText());
		if (!(getContext() instanceof android.app.Activity)) {
			sms.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		getContext().startActivity(sms);
		super.share(params);
	}
}
