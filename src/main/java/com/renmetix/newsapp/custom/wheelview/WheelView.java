/*
 * Draws a circular selector split into equal wedges, one per entry in mDefaultIcon, with the
 * focused wedge turned to the top and shown with its selected icon. onSizeChanged calls refresh,
 * which rebuilds the arc list, the outer and center circles and the bounding rectangle from a
 * start angle; onDraw then paints from that shared state. A single tap is mapped to a wedge by
 * distance and angle. Choosing a new wedge updates mFocusedIndex, notifies the callback and
 * animates the start angle toward its new value, calling refresh on every frame. Taps are ignored
 * while that animation runs.
 */
package com.renmetix.newsapp.custom.wheelview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.core.view.GestureDetectorCompat;

import com.renmetix.newsapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WheelView extends View {
    private Paint mItemPaint;
    private Paint mDividePaint;
    private Paint mBackgroundPaint;
    /**
     * Index of the selected wedge; it decides both the start angle and which icon list supplies
     * each wedge's bitmap.
     */
    private int mFocusedIndex = 0;
    private WheelViewModel.Circle centerCircle;
    private WheelViewModel.Circle bgCircle;
    private RectF mRectf;
    private final GestureDetectorCompat gestureDetector;
    private WheelViewOnclickCallBack mOnclickCallBack;

    /**
     * The size of this list sets the number of wedges; mSelectedIcon must hold as many entries in
     * the same order, because drawItem indexes both lists with the same index.
     */
    private final List<Integer> mDefaultIcon = new ArrayList<Integer>() {{
        add(R.drawable.icon_ai_recommend_unselect);
        add(R.drawable.icon_hot_tag_unselect);
        add(R.drawable.icon_topic_subcribe_unselect);
    }};
    private final List<Integer> mSelectedIcon = new ArrayList<Integer>() {{
        add(R.drawable.icon_ai_recommend_selected);
        add(R.drawable.icon_hot_tag_selected);
        add(R.drawable.icon_topic_subcribe_selected);
    }};
    /**
     * Top and bottom colors of the vertical gradient that fills the outer circle.
     */
    private final int[] mBgColor = new int[]{
            Color.parseColor("#AF52FF"),
            Color.parseColor("#5A50E8")
    };

    /**
     * Rebuilt by every refresh and empty until the first one, so drawItem and drawDivide do
     * nothing before mRectf and bgCircle exist.
     */
    private final List<WheelViewModel.Arc> mArcs = new ArrayList<>();

    /**
     * Set by the rotation animator's start and end callbacks; single taps are dropped while it is
     * true.
     */
    private boolean isInAnimation = false;

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);

        initPaint(context);
        gestureDetector = new GestureDetectorCompat(getContext(), new WheelGestureDetector());
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context,attrs,0);
    }

    private void initPaint(Context context) {
        mItemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mItemPaint.setStrokeWidth(1);
        mItemPaint.setStyle(Paint.Style.STROKE);
        // The getColor overload taking a Theme exists only from API 23, so older devices use the
        // deprecated form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mItemPaint.setColor(getResources().getColor(R.color.bg_ai_lab, null));
        } else {
            mItemPaint.setColor(getResources().getColor(R.color.bg_ai_lab));
        }

        mDividePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mDividePaint.setStrokeWidth(context.getResources().getDimensionPixelOffset(R.dimen._2dp));
        mDividePaint.setStyle(Paint.Style.STROKE);
        mDividePaint.setColor(Color.WHITE);

        mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBackgroundPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The view's size is first known here, so this is the earliest point at which the circles
        // and arcs can be computed.
        refresh(getStartAngle());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (null == canvas) return;

        // Order matters: the center circle is drawn last and covers the inner 70% of the wedges
        // and dividers, leaving a ring where the icons sit at 0.85 of the radius.
        drawBgCircle(canvas);
        drawItem(canvas);
        drawDivide(canvas);
        drawCenterCircle(canvas);
    }

    private void drawBgCircle(Canvas canvas) {
        if (bgCircle == null) return;

        // The gradient spans the full view height, running from mBgColor[0] at the top to
        // mBgColor[1] at the bottom.
        LinearGradient gradient = new LinearGradient(0, 0, 0,getHeight(), mBgColor[0], mBgColor[1], Shader.TileMode.CLAMP);
        mBackgroundPaint.setShader(gradient);
        canvas.drawCircle(bgCircle.getCx(), bgCircle.getCy(), bgCircle.getRadius(), mBackgroundPaint);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.bg_wheel_view);
        // Scaled to the outer circle's diameter so the image covers the same square as the circle.
        bitmap = Bitmap.createScaledBitmap(bitmap, (int) bgCircle.getRadius() * 2, (int)bgCircle.getRadius() * 2, false);
        canvas.drawBitmap(bitmap, (int)(getLeft()/12.3), 0  , null);
    }

    private void drawItem(Canvas canvas) {
        for (int index = 0; index < mArcs.size(); index++) {
            canvas.drawArc(mRectf, mArcs.get(index).getStartAngle(), mArcs.get(index).getSweepAngle(), true, mItemPaint);
            Bitmap bitmap;
            if (mFocusedIndex == index){
                bitmap = BitmapFactory.decodeResource(getResources(), mSelectedIcon.get(index));
            } else {
                bitmap = BitmapFactory.decodeResource(getResources(), mDefaultIcon.get(index));
            }
            BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),bitmap);
            bitmapDrawable.setBounds(getLeft(),getTop(),getRight(),getBottom());
            bitmap = bitmapDrawable.getBitmap();

            // Icons sit on the wedge's bisector at 0.85 of the radius; for a wedge starting at 210
            // and sweeping 120, the bisector is 270 degrees, cos 0 and sin -1, so the icon lands
            // directly above the center.
            float distance = bgCircle.getRadius() * 0.85f;
            float centerAngle = (float) Math.toRadians(mArcs.get(index).getStartAngle() + mArcs.get(index).getSweepAngle() / 2d);
            float x = (float) (mRectf.centerX() + distance * Math.cos(centerAngle));
            float y = (float) (mRectf.centerY() + distance * Math.sin(centerAngle));

            // Subtracting half the bitmap's size centers the icon on the computed point.
            canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y - bitmap.getHeight() / 2, null);
        }
    }

    private void drawDivide(Canvas canvas) {
        for (WheelViewModel.Arc arc : mArcs) {
            // Each divider runs from the center to the rim at an arc's start angle, converted from
            // degrees to radians, so together they mark every wedge boundary.
            float angle = arc.getStartAngle();
            canvas.drawLine(bgCircle.getCx(), bgCircle.getCy(), (float) (bgCircle.getCx() + bgCircle.getRadius() * Math.cos(angle * Math.PI / 180)), (float) (bgCircle.getCy() + bgCircle.getRadius() * Math.sin(angle * Math.PI / 180)), mDividePaint);
        }
    }

    private void drawCenterCircle(Canvas canvas) {
        if (bgCircle == null) return;

        // Clears the gradient set by drawBgCircle so the center disc is drawn in a flat color.
        mBackgroundPaint.setShader(null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBackgroundPaint.setColor(getResources().getColor(R.color.bg_ai_lab, null));
        } else {
            mBackgroundPaint.setColor(getResources().getColor(R.color.bg_ai_lab));
        }
        // Uses the same 0.7 factor as centerCircle, so the disc drawn here is the area
        // onClickOnWheel ignores.
        canvas.drawCircle(bgCircle.getCx(), bgCircle.getCy(), bgCircle.getRadius() * 0.7f, mBackgroundPaint);
    }

    /**
     * Rotates from prevStartAngle to the new focus along the shorter way by comparing the target
     * and its copies 360 degrees above and below. Going from index 1 (90) to index 2 (330), the
     * distances are 240, 600 and 120, so the animation runs from 90 to -30 instead of sweeping 240
     * degrees.
     */
    private void animateWheelToNewAngle(float prevStartAngle) {
        float startAngle = getStartAngle();
        List<Float> startAngles = new ArrayList<Float>() {{
            add(startAngle);
            add(startAngle + 360);
            add(startAngle - 360);
        }};

        HashMap<Float, Float> map = new HashMap<>();
        for (Float angle : startAngles) {
            map.put(angle, Math.abs(prevStartAngle - angle));
        }

        // The end value may fall outside 0 to 360; refresh, drawArc and angleBetween all accept
        // such angles, so it is not normalized.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(prevStartAngle, minBy(map));
        valueAnimator.setDuration(800);
        valueAnimator.setInterpolator(new LinearInterpolator());
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isInAnimation = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isInAnimation = true;
            }
        });
        valueAnimator.addUpdateListener(animation -> {
            float sAngle = (float) animation.getAnimatedValue();
            refresh(sAngle);
        });
        valueAnimator.start();
    }

    /**
     * Returns the key with the smallest value; on a tie the entry the HashMap yields first is
     * kept, and the starting key 9999 is returned only for an empty map.
     */
    private float minBy(HashMap<Float, Float> map) {
        float resultKey = 9999.0f;
        float minValue = Float.MAX_VALUE;
        for (Map.Entry<Float, Float> entry : map.entrySet()) {
            if (entry.getValue() < minValue) {
                minValue = entry.getValue();
                resultKey = entry.getKey();
            }
        }

        return resultKey;
    }

    private void onClickOnWheel(MotionEvent event) {
        //* click on the center circle
        if (inside(event, centerCircle.getCx(), centerCircle.getCy(), centerCircle.getRadius())) {
            return;
        }
        // Taps outside the outer circle are also dropped, so only the ring between 0.7 and 1.0 of
        // the radius can change the selection.
        if (!inside(event, bgCircle.getCx(), bgCircle.getCy(), bgCircle.getRadius())) {
            return;
        }
        //* click on any arc
        for (int index = 0; index < mArcs.size(); index++) {
            // The first wedge whose angle range contains the tap wins and the loop stops, so a tap
            // exactly on a divider goes to the earlier wedge.
            if (inside(mRectf, mArcs.get(index).getStartAngle(), mArcs.get(index).getSweepAngle(), event)){
                if (mFocusedIndex != index) {
                    setFocusedIndex(index);
                }
                break;
            }
        }

        //* click out of the whole wheel
        //* ignore
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // All touch handling goes through the gesture detector, and its return value tells the
        // framework whether the event is consumed.
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Puts the focused wedge's bisector at 270 degrees, which is straight up in the canvas's
     * clockwise angles. With three icons each wedge spans 120 degrees, so index 0 gives 270 - (0 +
     * 60) = 210, index 1 gives 90, and index 2 gives -30, which adding 360 and taking the
     * remainder wraps to 330.
     */
    private float getStartAngle() {
        return ((270 - (mFocusedIndex * 360f / mDefaultIcon.size() + 360f / (mDefaultIcon.size() * 2))) + 360) % 360;
    }

    /**
     * Public entry point for changing the selection; passing the current index returns at once,
     * with no callback and no animation.
     */
    public void setFocusedIndex(int focusedIndex) {
        if (mFocusedIndex == focusedIndex) {
            return;
        }

        // Taken before mFocusedIndex changes, so the animation starts from the old focus's angle.
        float prevStartAngle = getStartAngle();

        mFocusedIndex = focusedIndex;

        // The callback runs with the new index before the animation starts.
        if (mOnclickCallBack != null) {
            mOnclickCallBack.onWheelViewClick(focusedIndex);
        }

        //* animate the refresh
        animateWheelToNewAngle(prevStartAngle);
    }

    public void setOnclickCallBack(WheelViewOnclickCallBack onclickCallBack) {
        mOnclickCallBack = onclickCallBack;
    }

    /**
     * A plain Euclidean distance test; points exactly on the circle count as inside.
     */
    private boolean inside(MotionEvent event, float x, float y, float radius) {
        float dx = x - event.getX();
        float dy = y - event.getY();
        return Math.sqrt(dx * dx + dy * dy) <= radius;
    }

    private boolean inside(RectF rect, float startAngle, float sweepAngle, MotionEvent event) {
        final float x = event.getX() - rect.centerX();
        final float y = event.getY() - rect.centerY();
        // With the view's y axis pointing down, atan2 gives degrees from -180 to 180 that increase
        // clockwise, the same convention drawArc uses; a tap straight above the center gives -90,
        // which angleBetween reads as 270.
        final float atan2 = (float) Math.toDegrees(Math.atan2(y, x));
        return angleBetween(startAngle, startAngle + sweepAngle, atan2);
    }

    private void refresh(float sAngle) {
        mArcs.clear();

        // Only the number of icons matters here, giving one arc per icon.
        for (Integer item : mDefaultIcon) {
            mArcs.add(new WheelViewModel.Arc());
        }

        float oAngle = (float) 360 / mDefaultIcon.size();

        float startAngle = sAngle;
        int index = 0;
        for (WheelViewModel.Arc arc : mArcs) {
            // Arc i starts at sAngle plus i wedge widths; with sAngle 210 and three icons, the
            // starts are 210, 330 and 450.
            startAngle += oAngle;
            index++;
            arc.setSelected(index == mFocusedIndex);
            arc.setStartAngle(startAngle - oAngle);
            arc.setSweepAngle(oAngle);
        }

        // Dividing by 2.1 instead of 2 keeps the circle slightly inside the view; a 420 by 300
        // view gets a radius of about 142.9, centered at (210, 150).
        float radius = Math.min(getWidth(), getHeight()) / 2.1f;
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        bgCircle = new WheelViewModel.Circle();
        bgCircle.setCx(centerX);
        bgCircle.setCy(centerY);
        bgCircle.setRadius(radius);

        centerCircle = new WheelViewModel.Circle();
        centerCircle.setCx(centerX);
        centerCircle.setCy(centerY);
        centerCircle.setRadius(radius * 0.7f);

        mRectf = new RectF();
        mRectf.left = centerX - radius;
        mRectf.top = centerY - radius;
        mRectf.right = centerX + radius;
        mRectf.bottom = centerY + radius;

        // Runs on every animation frame, so each frame redraws the wheel at the interpolated
        // angle.
        invalidate();
        requestLayout();
    }

    private boolean angleBetween(float from, float to, float current) {
        // Adding 360 and taking the remainder brings any angle above -360 into the range 0 to 360.
        float testAngle = (current + 360) % 360;

        float f = (from + 360) % 360;
        float t = (to + 360) % 360;

        // A plain range includes both ends. When the normalized start exceeds the end, the range
        // crosses 0 degrees: 330 to 450 becomes 330 to 90 and matches a tap at 10.
        if (testAngle >= f && testAngle <= t) {
            return true;
        } else return f > t && (testAngle >= f || testAngle <= t);
    }

    private class WheelGestureDetector extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on the down event keeps the detector receiving the rest of the
            // gesture; otherwise onSingleTapUp would never be reached.
            return true;
        }

        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            // Ignoring taps mid-rotation keeps a new selection from starting while the arcs are
            // still moving.
            if (!isInAnimation) {
                onClickOnWheel(e);
            }
            return true;
        }
    }
}
