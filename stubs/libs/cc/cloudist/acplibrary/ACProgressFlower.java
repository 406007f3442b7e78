// Stand-in for the unserved library cc.cloudist.acplibrary (ACProgressFlower): a small
// progress dialog, a spinner in the theme colour on a dark rounded square.
package cc.cloudist.acplibrary;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class ACProgressFlower extends Dialog {
    /** direction 101 (anticlockwise) mirrors the spinner; textSize only sizes a text, none is set. */
    private ACProgressFlower(Builder b) {
        super(b.context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = b.context.getResources().getDisplayMetrics().density;
        ProgressBar bar = new ProgressBar(b.context);
        bar.setIndeterminate(true);
        bar.getIndeterminateDrawable().mutate().setColorFilter(b.themeColor, PorterDuff.Mode.SRC_IN);
        if (b.direction == 101) bar.setScaleX(-1);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(0xCC000000);
        bg.setCornerRadius(8 * dp);
        FrameLayout box = new FrameLayout(b.context);
        box.setBackground(bg);
        int side = (int) (100 * dp);
        box.addView(bar, new FrameLayout.LayoutParams(side / 2, side / 2, Gravity.CENTER));
        setContentView(box, new FrameLayout.LayoutParams(side, side));
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public static class Builder {
        private final Context context;
        private int direction = 100;
        private int themeColor = Color.WHITE;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder direction(int direction) {
            this.direction = direction;
            return this;
        }

        public Builder themeColor(int themeColor) {
            this.themeColor = themeColor;
            return this;
        }

        /**
         * The size is dropped here, and this Builder has no text method, while the library's
         * Builder keeps the text and textSize it is given for a caption under the flower.
         */
        public Builder textSize(int textSize) {
            return this;
        }

        public ACProgressFlower build() {
            return new ACProgressFlower(this);
        }
    }
}
