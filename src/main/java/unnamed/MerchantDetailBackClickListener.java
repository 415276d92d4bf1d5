/*
 * Closes the merchant detail screen by calling finish on the activity given at construction
 * whenever the attached view is clicked.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MerchantDetailActivity;

public final class MerchantDetailBackClickListener implements
		android.view.View.OnClickListener
{
	public MerchantDetailBackClickListener(
			MerchantDetailActivity merchantDetailActivity)
	{
		this.activity = merchantDetailActivity;
	}

	@Override
	public final void onClick(View view)
	{
		this.activity.finish();
	}

	final MerchantDetailActivity activity;
}
