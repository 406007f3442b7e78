// Stand-in for the unserved library com.chauthai.swipereveallayout (SwipeRevealLayout): a row of
// two children, the first the actions view lying behind at the right edge, the second the front
// view; dragging the front to the left reveals the actions (ViewDragHelper), open()/close() do it
// in code, sliding with a ValueAnimator.
package com.chauthai.swipereveallayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.ViewDragHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public class SwipeRevealLayout extends ViewGroup {
    private final ViewDragHelper drag;
    private boolean opened;
    private ValueAnimator slide;
    ViewBinderHelper binder; // told of each state change

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // The attrs reach only ViewGroup, so the library's dragEdge and mode attributes are never
        // read. The actions therefore always sit at the right edge and the front always drags
        // left, whereas the library lets a layout choose the edge and mode.
        super(context, attrs);
        drag = ViewDragHelper.create(this, 1f, new ViewDragHelper.Callback() {
            @Override
            public boolean tryCaptureView(View child, int pointerId) {
                return child == front();
            }

            @Override
            public int clampViewPositionHorizontal(View child, int left, int dx) {
                return Math.max(getPaddingLeft() - range(), Math.min(getPaddingLeft(), left));
            }

            @Override
            public int clampViewPositionVertical(View child, int top, int dy) {
                return child.getTop();
            }

            @Override
            public int getViewHorizontalDragRange(View child) {
                return range();
            }

            @Override
            public void onViewCaptured(View child, int pointerId) {
                if (slide != null) slide.cancel();
                if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
            }

            @Override
            public void onViewReleased(View child, float xvel, float yvel) {
                // The fling threshold is fixed at 300 dp per second here, where the library lets a
                // layout set its own fling velocity.
                float fling = 300 * getResources().getDisplayMetrics().density;
                moveTo(xvel < -fling
                        || (xvel <= fling && child.getLeft() < getPaddingLeft() - range() / 2), true);
            }
        });
    }

    private View back() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View front() {
        return getChildCount() > 1 ? getChildAt(1) : null;
    }

    private int range() {
        return back() == null ? 0 : back().getMeasuredWidth();
    }

    public boolean isOpened() {
        return opened;
    }

    public void open(boolean animate) {
        moveTo(true, animate);
    }

    public void close(boolean animate) {
        moveTo(false, animate);
    }

    private void moveTo(boolean open, boolean animate) {
        opened = open;
        if (binder != null) binder.stateChanged(this, open);
        if (slide != null) slide.cancel();
        final View front = front();
        if (!animate || front == null || !ViewCompat.isLaidOut(this)) {
            requestLayout();
            return;
        }
        slide = ValueAnimator.ofInt(front.getLeft(), frontLeft()).setDuration(200);
        slide.addUpdateListener(a -> front.offsetLeftAndRight((int) a.getAnimatedValue() - front.getLeft()));
        slide.start();
    }

    private int frontLeft() {
        return getPaddingLeft() - (opened ? range() : 0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return drag.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        drag.processTouchEvent(ev);
        return true;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = 0, h = 0;
        for (int i = getChildCount() - 1; i >= 0; i--) { // front first: the actions take its height
            View c = getChildAt(i);
            int hs = heightSpec;
            if (i == 0 && h > 0 && c.getLayoutParams().height == LayoutParams.MATCH_PARENT) {
                hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
            }
            measureChild(c, widthSpec, hs);
            w = Math.max(w, c.getMeasuredWidth());
            h = Math.max(h, c.getMeasuredHeight());
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(h + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        View back = back(), front = front();
        if (front == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View c = getChildAt(i);
                c.layout(getPaddingLeft(), getPaddingTop(), getPaddingLeft() + c.getMeasuredWidth(),
                        getPaddingTop() + c.getMeasuredHeight());
            }
            return;
        }
        int right = r - l - getPaddingRight(), top = getPaddingTop();
        back.layout(right - back.getMeasuredWidth(), top, right, top + back.getMeasuredHeight());
        boolean moving = drag.getViewDragState() != ViewDragHelper.STATE_IDLE
                || (slide != null && slide.isRunning());
        int left = moving ? front.getLeft() : frontLeft();
        front.layout(left, top, left + front.getMeasuredWidth(), top + front.getMeasuredHeight());
    }
}
