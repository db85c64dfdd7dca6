// Stand-in for androidx's ViewPager: shows one page; a sideways swipe or setCurrentItem changes
// it and tells the listeners.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {
    final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    final int touchSlop;
    PagerAdapter adapter;
    Object page;
    int current;
    float downX;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setAdapter(PagerAdapter adapter) {
        if (page != null) {
            this.adapter.destroyItem(this, current, page);
        }
        this.adapter = adapter;
        current = 0;
        // Only the current page exists, whereas androidx by default also keeps one neighbour on
        // each side and calls startUpdate and finishUpdate around changes.
        page = adapter != null && adapter.getCount() > 0 ? adapter.instantiateItem(this, 0) : null;
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == current) {
            return;
        }
        adapter.destroyItem(this, current, page);
        current = item;
        page = adapter.instantiateItem(this, item);
        // Only onPageSelected is called, whereas androidx also reports scroll offsets and scroll
        // states while the page moves.
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) {
            listener.onPageSelected(item);
        }
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        }
        return event.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(event.getX() - downX) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            float dx = event.getX() - downX;
            if (Math.abs(dx) > touchSlop) {
                setCurrentItem(current + (dx < 0 ? 1 : -1));
            }
        }
        return true;
    }

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }
}
