/*
 * Finishes the MerchantLocation activity given at construction whenever the attached view is
 * clicked.
 */
package unnamed;

import android.view.View;

import com.zenroro.xiaomei.MerchantLocation;

public final class MerchantLocationBackClickListener implements
		android.view.View.OnClickListener
{

	public MerchantLocationBackClickListener(MerchantLocation activity)
	{
		this.location = activity;
	}

	@Override
	public final void onClick(View view)
	{
		this.location.finish();
	}

	final MerchantLocation location;
}
