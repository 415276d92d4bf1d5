package unnamed;

import android.support.v4.view.ViewPager;
import android.util.Log;

import com.zenroro.xiaomei.InterviewListActivity;

public final class InterviewPageChangeListener implements ViewPager.OnPageChangeListener {
    final InterviewListActivity activity;

    public InterviewPageChangeListener(InterviewListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageScrollStateChanged(int state) {
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public final void onPageSelected(int position) {
        try {
            switch (position) {
                case 0:
                    InterviewListActivity.a(this.activity, InterviewListActivity.e(this.activity), 0);
                    InterviewListActivity.a(this.activity, 0);
                    break;
                case 1:
                    if (InterviewListActivity.f(this.activity) < position) {
                        InterviewListActivity.a(this.activity, InterviewListActivity.g(this.activity), InterviewListActivity.e(this.activity));
                    }

                    InterviewListActivity.a(this.activity, 1);
                    break;
                default:
                    break;
            }

            InterviewListActivity.b(this.activity, position);
        } catch (Exception e) {
            Log.e("InterviewPageChangeListener", "onPageSelected failed for position " + position, e);
        }

    }
}
