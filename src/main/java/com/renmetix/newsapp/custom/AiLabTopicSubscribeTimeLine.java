/*
 * Draws a timeline connector: a curve from the right edge bending into a vertical line at the
 * center, plus a curve up to the top unless the row is first. setSize and isFirstItem only take
 * effect at the next draw, since onDraw rebuilds the rectangles each time.
 */
package com.renmetix.newsapp.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.renmetix.newsapp.R;

/**
 * 建立一個 Custom View : AILab Topic Time Line
 */
public class AiLabTopicSubscribeTimeLine extends View {
    private Paint mPaint;
    private boolean isFirstItem = false;
    /**
     * The ALTimeLine height
     */
    private int height = 0;
    /**
     * Both stay null until setSize gives a nonzero height, and onDraw draws nothing while they are
     * null.
     */
    RectF topRound,bottomRound;
    Path rightToBottomPath = new Path();
    Path rightToTopPath = new Path();

    public AiLabTopicSubscribeTimeLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AiLabTopicSubscribeTimeLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        init(context);
    }

    private void init(Context mContext){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(ContextCompat.getColor(mContext,R.color.topic_subscribe_line));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mContext.getResources().getDimensionPixelOffset(R.dimen._1dp));
    }

    public void setSize(int height){
        this.height = height;
    }
    public void isFirstItem(boolean isFirstItem){
        this.isFirstItem = isFirstItem;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setRectF();
        if(topRound != null && bottomRound != null){
            rightToBottomPath.reset();
            // With height 20, width 40 and view height 100, topRound is 0,10,40,40. This curve
            // then runs from (40,20) with control point (20,20) to (20,40), and the vertical line
            // continues from there down to 100.
            rightToBottomPath.moveTo(topRound.right,topRound.bottom/2f);
            rightToBottomPath.quadTo(topRound.right/2f,topRound.bottom/2f,topRound.right/2f,topRound.bottom);
            canvas.drawPath(rightToBottomPath,mPaint);

            if(!isFirstItem){
                rightToTopPath.reset();
                rightToTopPath.moveTo(topRound.right,topRound.bottom/2f);
                // Ends at y 0 so the line reaches the top edge of the view.
                rightToTopPath.quadTo(topRound.right/2f,topRound.bottom/2f,topRound.right/2f,0);
                canvas.drawPath(rightToTopPath,mPaint);
            }
            canvas.drawLine(bottomRound.right/2f,bottomRound.top,bottomRound.right/2f,bottomRound.bottom,mPaint);
        }
    }


    private void setRectF(){
        if(height != 0){
            bottomRound = new RectF(0,height*2,getWidth(),getHeight());
            // height/2 is integer division, so an odd height such as 21 puts the top at 10.
            topRound = new RectF(0,height/2,getWidth(),height*2);
        }
    }
}
