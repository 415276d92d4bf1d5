/*
 * Ends the guide when its last page is clicked: starts the main screen with is_from_splash set to
 * true, fades, and finishes the activity held by the adapter that installed this listener.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.zenroro.xiaomei.MainActivity;
import com.zenroro.xiaomei.x.R;

/**
 * 点击结束导引进入主页面
 */
final class SplashLastPageClickListener implements View.OnClickListener {

    final SplashPagerAdapter adapter;

    SplashLastPageClickListener(SplashPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(adapter.activity, MainActivity.class);
        intent.putExtra("is_from_splash", true);
        adapter.activity.startActivity(intent);
        adapter.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        adapter.activity.finish();
    }
}
