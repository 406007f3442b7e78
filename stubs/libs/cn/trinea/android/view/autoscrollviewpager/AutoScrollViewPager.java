// Stand-in for the unserved library cn.trinea.android.view.autoscrollviewpager: a ViewPager that,
// while auto scroll runs, moves to the next page every interval and from the last back to the first.
package cn.trinea.android.view.autoscrollviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class AutoScrollViewPager extends ViewPager {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private long interval = 1500;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            int count = adapter == null ? 0 : adapter.getCount();
            if (count > 1) setCurrentItem((getCurrentItem() + 1) % count, true);
            handler.postDelayed(this, interval);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts with the last interval set (1500 ms when none was). */
    public void startAutoScroll() {
        handler.removeCallbacks(next);
        handler.postDelayed(next, interval);
    }

    public void startAutoScroll(int delayTimeInMills) {
        interval = delayTimeInMills;
        startAutoScroll();
    }

    public void stopAutoScroll() {
        handler.removeCallbacks(next);
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoScroll(); // a removed pager stops posting
        super.onDetachedFromWindow();
    }
}
