// Stand-in (stubs/) for PageIndicatorView: one dot per page seen so far, the selected one filled.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int selected, count;

    public PageIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setSelected(int position) {
        selected = position;
        // The dot count grows with the highest page selected; the real view takes its count from
        // setCount or an attached ViewPager.
        count = Math.max(count, position + 1);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = getHeight() / 4f, step = 3 * r;
        for (int i = 0; i < count; i++) {
            paint.setStyle(i == selected ? Paint.Style.FILL : Paint.Style.STROKE);
            paint.setColor(i == selected ? Color.DKGRAY : Color.LTGRAY);
            canvas.drawCircle(2 * r + i * step, getHeight() / 2f, r, paint);
        }
    }
}
