/*
 * ENPlayView subclass that paints an anti-aliased transparent_black disc behind the play icon.
 * onSizeChanged records the view centre and a diameter of nine tenths of the width, and onDraw
 * reads those values.
 */
package com.selrevik.video.wigets.gsyvideo;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.selrevik.video.awesome.R;

import moe.codeest.enviews.ENPlayView;

/**
 * ENPlay 的自定义封装
 */

public class PlayButton extends ENPlayView {

    private Paint mBgPaint;
    private int mWidth, mCenterX, mCenterY;

    public PlayButton(Context context) {
        super(context);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setColor(context.getResources().getColor(R.color.transparent_black));
    }

    public PlayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mBgPaint.setColor(context.getResources().getColor(R.color.transparent_black));
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The disc is drawn before super.onDraw so the icon appears on top. Before the first size
        // change all values are zero, so nothing visible is drawn.
        canvas.drawCircle(mCenterX, mCenterY, mWidth / 2, mBgPaint);
        super.onDraw(canvas);
    }

    @Override
    public void onSizeChanged(int ww, int hh, int oldw, int oldh) {
        super.onSizeChanged(ww, hh, oldw, oldh);
        // A view 100 px wide and 80 px tall gives diameter 90, radius 45 and centre (50, 40). The
        // radius depends on width only, so on a short view the disc can extend past the top and
        // bottom.
        mWidth = ww * 9 / 10;
        mCenterX = ww / 2;
        mCenterY = hh / 2;
    }
}
