// Stand-in for the unserved library com.moos.library (BottomTabView): one icon tab of a
// BottomBarLayout, its icon tinted with the selected colour when selected, grey otherwise.
package com.moos.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BottomTabView extends ImageView {
    private int selectedColor = Color.BLUE;
    int position;

    public BottomTabView(Context context) {
        this(context, null);
    }

    public BottomTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_INSIDE);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad / 2, pad, pad / 2);
        mark(false);
    }

    public void setTabIcon(int drawableRes) {
        setImageResource(drawableRes);
    }

    public void setSelectedColor(int color) {
        selectedColor = color;
        mark(isSelected());
    }

    public int getTabPosition() {
        return position;
    }

    void mark(boolean selected) {
        setSelected(selected);
        setColorFilter(selected ? selectedColor : Color.GRAY);
    }
}
