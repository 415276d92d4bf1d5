/*
 * Opens the merchant location screen with the map address, job title, merchant id and street
 * address taken from the loaded job details.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.zenroro.xiaomei.JobDetailActivityNew;
import com.zenroro.xiaomei.MerchantLocation;

public final class MerchantLocationClickListener implements View.OnClickListener {
    final JobDetailActivityNew activity;

    public MerchantLocationClickListener(JobDetailActivityNew jobdetailactivitynew) {
        activity = jobdetailactivitynew;
    }

    public final void onClick(View view) {
        // Any exception while reading the details or opening the screen is printed and the tap
        // does nothing else, for example when no details are loaded yet.
        try {
            Bundle bundle = new Bundle();
            bundle.putString("merchantAddress", JobDetailActivityNew.getJobDetailResp(activity).list.baidu_map);
            bundle.putString("merchantName", JobDetailActivityNew.getJobDetailResp(activity).list.title);
            bundle.putString("merchant_id", JobDetailActivityNew.getMerchantId(activity));
            bundle.putString("merchantStreet", JobDetailActivityNew.getJobDetailResp(activity).list.address);
            activity.openActivity(MerchantLocation.class, bundle);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
