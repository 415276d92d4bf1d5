/*
 * Opens CityActivity under request code 21 so the user can pick a city; the choice returns through
 * the fragment's activity-result callback.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.CityActivity;
import com.zenroro.xiaomei.fragment.FindJobFragment;

public final class FindJobCityClickListener implements View.OnClickListener {
    final FindJobFragment fragment;

    public FindJobCityClickListener(FindJobFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        Intent select_city_intent = new Intent(this.fragment.activity, CityActivity.class);
        this.fragment.startActivityForResult(select_city_intent, 21);
    }
}
