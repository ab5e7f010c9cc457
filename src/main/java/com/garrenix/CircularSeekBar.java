package com.garrenix;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.CircularSeekBarIds;
import unnamed.OnCircularSeekBarChangeListener;

/**
 * A Custom View which is a SeekBar shaped like a circle.
 * Features a glowing progress circle and pointer, the ability to keep the view square,
 * the use of an OnSeekBarChangeListener, rollover detection, etc.
 */
public class CircularSeekBar extends View {
    private static final int DEFAULT_PROGRESS_COLOR = Color.argb(235, 74, 138, 255);
    private static final int DEFAULT_POINTER_COLOR = Color.argb(235, 74, 138, 255);
    private static final int DEFAULT_HALO_COLOR = Color.argb(135, 74, 138, 255);

    private final float density;
    private final float minTouchSize;

    private float maxWidth;
    private float maxHeight;
    private boolean keepSquare;
    private boolean limitToBounds;
    private boolean ignoreTouchOutside;

    private Paint circlePaint;
    private Paint progressPaint;
    private Paint progressGlowPaint;
    private Paint fillPaint;
    private Paint haloPaint;
    private Paint pointerPaint;
    private Paint pointerHaloPaint;

    private RectF circleBounds;
    private Path circlePath;
    private Path progressPath;

    private float radiusX;
    private float radiusY;
    private float strokeWidth;
    private float pointerRadius;
    private float pointerStrokeWidth;
    private float haloWidth;

    private int circleColor;
    private int progressColor;
    private int pointerColor;
    private int pointerHaloColor;
    private int circleFillColor;
    private int pointerAlpha;
    private int pointerAlphaOnTouch;

    private int max;
    private int progress;

    private float startAngle;
    private float endAngle;
    private float sweepAngle;
    private float progressAngle;
    private float pointerAngle;

    private float touchAngleFromStart;
    private float touchAngleToStart;
    private float touchAngleFromEnd;
    private float touchAngleToEnd;
    private float previousTouchAngle;

    private boolean isTouching;
    private boolean wrapsForward;
    private boolean wrapsBackward;
    private boolean isPointerDrawn;


    private OnCircularSeekBarChangeListener listener;

    private float[] pointerPosition;

    public CircularSeekBar(Context context) {
        super(context);

        this.density = getResources().getDisplayMetrics().density;

        // Minimum touch size in dp; it is scaled by density in onTouchEvent.
        this.minTouchSize = 48.0f;

        this.circleBounds = new RectF();

        this.pointerColor = DEFAULT_POINTER_COLOR;
        this.pointerHaloColor = DEFAULT_HALO_COLOR;
        this.circleColor = Color.DKGRAY;
        this.circleFillColor = Color.TRANSPARENT;
        this.progressColor = DEFAULT_PROGRESS_COLOR;
        this.pointerAlpha = 135;
        this.pointerAlphaOnTouch = 100;

        this.wrapsForward = true;
        this.wrapsBackward = false;

        this.isPointerDrawn = false;

        this.pointerPosition = new float[2];

        // init runs last so that attribute values override the defaults above.
        init(null, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.density = getResources().getDisplayMetrics().density;

        this.minTouchSize = 48.0f;

        this.circleBounds = new RectF();

        this.pointerColor = DEFAULT_POINTER_COLOR;
        this.pointerHaloColor = DEFAULT_HALO_COLOR;
        this.circleColor = Color.DKGRAY;
        this.circleFillColor = Color.TRANSPARENT;
        this.progressColor = DEFAULT_PROGRESS_COLOR;
        this.pointerAlpha = 135;
        this.pointerAlphaOnTouch = 100;

        this.wrapsForward = true;
        this.wrapsBackward = false;

        this.isPointerDrawn = false;

        this.pointerPosition = new float[2];

        init(attrs, 0);
        
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.density = getResources().getDisplayMetrics().density;

        this.minTouchSize = 48.0f;

        this.circleBounds = new RectF();

        this.pointerColor = DEFAULT_POINTER_COLOR;
        this.pointerHaloColor = DEFAULT_HALO_COLOR;
        this.circleColor = Color.DKGRAY;
        this.circleFillColor = Color.TRANSPARENT;
        this.progressColor = DEFAULT_PROGRESS_COLOR;
        this.pointerAlpha = 135;
        this.pointerAlphaOnTouch = 100;

        this.wrapsForward = true;
        this.wrapsBackward = false;

        this.isPointerDrawn = false;

        this.pointerPosition = new float[2];

        init(attrs, defStyle);


    }

    /**
     * Must run after readAttributes or a restore, because widths and colours are copied into the
     * paints at this point. Later setters update only the paint they name.
     */
    private void initPaints() {
        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setColor(circleColor);
        circlePaint.setStrokeWidth(strokeWidth);
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setStrokeJoin(Paint.Join.ROUND);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setDither(true);
        fillPaint.setColor(circleFillColor);
        fillPaint.setStyle(Paint.Style.FILL);

        progressPaint = new Paint();
        progressPaint.setAntiAlias(true);
        progressPaint.setDither(true);
        progressPaint.setColor(progressColor);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeJoin(Paint.Join.ROUND);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);

        progressGlowPaint = new Paint();
        // Copies every setting of progressPaint, then adds a 5dp blur for the glow.
        progressGlowPaint.set(progressPaint);
        progressGlowPaint.setMaskFilter(new BlurMaskFilter(5 * density, BlurMaskFilter.Blur.NORMAL));

        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true);
        pointerPaint.setDither(true);
        pointerPaint.setStyle(Paint.Style.FILL);
        pointerPaint.setColor(pointerColor);
        pointerPaint.setStrokeWidth(pointerRadius);

        haloPaint = new Paint();
        haloPaint.set(pointerPaint);
        haloPaint.setColor(pointerHaloColor);
        // setColor also sets alpha, so setAlpha has to come after it.
        haloPaint.setAlpha(pointerAlpha);
        haloPaint.setStrokeWidth(pointerRadius + haloWidth);

        pointerHaloPaint = new Paint();
        pointerHaloPaint.set(pointerPaint);
        // Same colour as the pointer, but stroked to draw the outer ring.
        pointerHaloPaint.setStrokeWidth(pointerStrokeWidth);
        pointerHaloPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Indices are positions in the CircularSeekBarIds.CircularSeekBar styleable array and must
     * follow its order. Values absent from the XML keep the defaults given here or in the
     * constructor.
     */
    private void readAttributes(TypedArray a) {
        // Sizes are read as dp and converted to pixels, e.g. a pointer radius of 7 at density 2
        // becomes 14px.
        maxWidth = a.getFloat(CircularSeekBarIds.CircularSeekBar_circle_x_radius, 30) * density;
        maxHeight = a.getFloat(CircularSeekBarIds.CircularSeekBar_circle_y_radius, 30) * density;

        pointerRadius = a.getFloat(CircularSeekBarIds.CircularSeekBar_pointer_radius, 7) * density;
        haloWidth = a.getFloat(CircularSeekBarIds.CircularSeekBar_pointer_halo_width, 6) * density;
        pointerStrokeWidth = a.getFloat(CircularSeekBarIds.CircularSeekBar_pointer_halo_border_width, 2) * density;
        strokeWidth = a.getFloat(CircularSeekBarIds.CircularSeekBar_circle_stroke_width, 5) * density;

        // Colours are strings parsed by Color.parseColor. A missing value keeps the constructor
        // default, and an unparsable one falls back to that same default.
        String color = a.getString(CircularSeekBarIds.CircularSeekBar_pointer_color);
        if (color != null) {
            try {
                pointerColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                pointerColor = DEFAULT_POINTER_COLOR;
            }
        }

        color = a.getString(CircularSeekBarIds.CircularSeekBar_pointer_halo_color);
        if (color != null) {
            try {
                pointerHaloColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                pointerHaloColor = DEFAULT_HALO_COLOR;
            }
        }

        color = a.getString(CircularSeekBarIds.CircularSeekBar_circle_color);
        if (color != null) {
            try {
                circleColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                circleColor = Color.DKGRAY;
            }
        }

        color = a.getString(CircularSeekBarIds.CircularSeekBar_circle_progress_color);
        if (color != null) {
            try {
                progressColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                progressColor = DEFAULT_PROGRESS_COLOR;
            }
        }

        color = a.getString(CircularSeekBarIds.CircularSeekBar_circle_fill);
        if (color != null) {
            try {
                circleFillColor = Color.parseColor(color);
            } catch (IllegalArgumentException e) {
                circleFillColor = Color.TRANSPARENT;
            }
        }

        // The resting halo alpha comes from the halo colour itself; the default halo colour has
        // alpha 135.
        pointerAlpha = Color.alpha(pointerHaloColor);
        pointerAlphaOnTouch = a.getInt(CircularSeekBarIds.CircularSeekBar_pointer_alpha_ontouch, 100);
        // An out-of-range touch alpha falls back to 100.
        if (pointerAlphaOnTouch > 255 || pointerAlphaOnTouch < 0) {
            pointerAlphaOnTouch = 100;
        }

        // Not range-checked here, unlike in setMax.
        max = a.getInt(CircularSeekBarIds.CircularSeekBar_max, 100);
        progress = a.getInt(CircularSeekBarIds.CircularSeekBar_progress, 0);

        limitToBounds = a.getBoolean(CircularSeekBarIds.CircularSeekBar_use_custom_radii, false);
        keepSquare = a.getBoolean(CircularSeekBarIds.CircularSeekBar_maintain_equal_circle, true);
        ignoreTouchOutside = a.getBoolean(CircularSeekBarIds.CircularSeekBar_move_outside_circle, false);

        // Java % keeps the sign of the dividend, so adding 360 and taking % again maps any angle
        // into [0, 360), e.g. -90 becomes 270 and 450 becomes 90.
        startAngle = (a.getFloat(CircularSeekBarIds.CircularSeekBar_start_angle, 270) % 360.f + 360.f) % 360.f;
        endAngle = (a.getFloat(CircularSeekBarIds.CircularSeekBar_end_angle, 270) % 360.f + 360.f) % 360.f;
        // Equal angles are nudged apart by 0.1°, so the sweep computes to 359.9° instead of 360°,
        // e.g. 270/270 becomes 270/269.9.
        if (startAngle == endAngle){
            endAngle = endAngle - 0.1f;
        }
    }

    /**
     * Initialize the CircularSeekBar with attributes provided in XML.
     */
    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(attrs, CircularSeekBarIds.CircularSeekBar, defStyle, 0);

        // Values are copied out before recycle, and the paints are built afterwards because they
        // depend on them.
        readAttributes(a);
        a.recycle();

        // Initialize paints
        initPaints();
    }

    /**
     * Computes sweep angle. Opposite of angle between start and end angles in clockwise direction.
     */

    private void computeSweepAngle(){
        // Clockwise distance from start to end: start 135, end 45 gives 360 - 90 = 270; start 45,
        // end 135 gives 450 % 360 = 90. A result of 0 is treated as a full circle.
        sweepAngle = 360.f - (startAngle - endAngle);
        sweepAngle = sweepAngle % 360.f;
        if (sweepAngle <= 0.f)
            sweepAngle = 360.f;
    }

    /**
     * Initializes angle for progress in circle.
     */

    private void computeProgressAngle(){
        // Pointer angle measured from the start, wrapped into [0, 360): start 270 and pointer 45
        // give -225 + 360 = 135.
        progressAngle = pointerAngle - startAngle;
        progressAngle = progressAngle < 0 ? 360.f + progressAngle : progressAngle;
    }

    /**
     * Initializes angle for pointer in circle.
     */
    private void computePointerAngle(){
        // The fraction of max is spread over the sweep, e.g. progress 25 of 100 with sweep 360 and
        // start 270 gives 90 + 270 = 360, which wraps to 0. max must be above zero.
        pointerAngle = (float)progress / (float)max * sweepAngle + startAngle;
        pointerAngle = pointerAngle % 360.f;
    }

    /**
     * Initializes position of the pointer.
     */
    private void updatePointerPosition(){
        PathMeasure pm;
        pm = new PathMeasure(progressPath, false);
        // When no position can be taken from the end of the progress path, the pointer falls back
        // to the first point of the track arc.
        if (!pm.getPosTan(pm.getLength(), pointerPosition, null)){
            pm = new PathMeasure(circlePath, false);
            pm.getPosTan(0.f, pointerPosition, null);
        }
    }

    /**
     * Updates paths of the circle and progress.
     */
    private void updatePaths(){
        circlePath = new Path();
        circlePath.addArc(circleBounds, startAngle, sweepAngle);

        progressPath = new Path();
        progressPath.addArc(circleBounds, startAngle, progressAngle);
    }

    /**
     * Updates bounds of the circle.
     */
    private void updateBounds(){
        // Bounds are centred on (0, 0) because onDraw translates the canvas to the view's centre.
        circleBounds.set(-radiusX, -radiusY, radiusX, radiusY);
    }

    /**
     * Wrapper for all updates methods.
     */
    private void updateAll(){
        // Order matters. The pointer angle needs sweepAngle, the progress angle needs
        // pointerAngle, the paths need the bounds and both angles, and the pointer position needs
        // the new progress path.
        computeSweepAngle();
        computePointerAngle();
        computeProgressAngle();
        updateBounds();
        updatePaths();
        updatePointerPosition();
    }


    /**
     * Sets the progress position based on touch event's angle position in circle. Updates all other
     * parameters accordingly.
     * @param pointerAngle Angle of the event in degrees.
     */
    private void setProgressBasedOnAngle(float pointerAngle){
        this.pointerAngle = pointerAngle;
        computeProgressAngle();
        // This is the inverse of computePointerAngle, e.g. max 100, progressAngle 135 and sweep
        // 270 give 50. The updateAll that follows recomputes pointerAngle from the rounded
        // progress, so the pointer snaps to the nearest step.
        this.progress = Math.round((float) max * progressAngle / sweepAngle);
    }

    /**
     * Returns current color of circle.
     * @return integer with color of circle represented in int format; ARGB.
     */
    public int getCircleColor() {
        return circleColor;
    }

    /**
     * Returns current color of circle's fill.
     * @return integer with color of fill represented in int format; ARGB.
     */
    public int getCircleFillColor() {
        return circleFillColor;
    }

    /**
     * Returns current color of progress.
     * @return integer with color of progress represented in int format; ARGB.
     */
    public int getCircleProgressColor() {
        return progressColor;
    }

    /**
     * Return maximum progress count.
     * @return integer of maximum progress.
     */
    public synchronized int getMax() {
        return max;
    }

    /**
     * Returns current alpha of pointer's halo.
     * @return integer of pointer's halo alpha [0-255].
     */
    public int getPointerAlpha() {
        return pointerAlpha;
    }

    /**
     * Returns current alpha of pointer's halo when touched.
     * @return integer of pointer's halo alpha [0-255].
     */
    public int getPointerAlphaOnTouch() {
        return pointerAlphaOnTouch;
    }

    /**
     * Returns current color of pointer.
     * @return integer with color of pointer represented in int format; ARGB.
     */
    public int getPointerColor() {
        return pointerColor;
    }

    /**
     * Returns current color of pointer's halo.
     * @return integer with color of pointer's halo represented in int format; ARGB.
     */
    public int getPointerHaloColor() {
        return pointerHaloColor;
    }

    /**
     * Returns current progress count.
     * @return integer of current progress.
     */
    public int getProgress() {
        // Derived from progressAngle, so it reflects the last updateAll or touch rather than
        // reading the progress field.
        return Math.round((float) max * progressAngle / sweepAngle);
    }

    /**
     * Method called after every view's draw call. Here we draw all parts of the CircularSeekBar.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Translate the Canvas to the center so all coordinates can be referenced to center.
        canvas.translate(this.getWidth() / 2, this.getHeight() / 2);

        // Draw everything to the screen

        canvas.drawPath(circlePath, circlePaint);

        // The blurred copy is drawn first so the sharp progress stroke sits on top of its glow.
        canvas.drawPath(progressPath, progressGlowPaint);
        canvas.drawPath(progressPath, progressPaint);

        // fillPaint uses FILL style, so this paints the area enclosed by the track arc over the
        // strokes; the default colour is transparent.
        canvas.drawPath(circlePath, fillPaint);

        // Halo first, then the pointer over it.
        canvas.drawCircle(pointerPosition[0], pointerPosition[1], pointerRadius + haloWidth, haloPaint);
        canvas.drawCircle(pointerPosition[0], pointerPosition[1], pointerRadius, pointerPaint);

        // The outer ring is shown only between an accepted ACTION_DOWN and the following ACTION_UP
        // or ACTION_CANCEL.
        if (isPointerDrawn){
            // Centring the ring's stroke half its width outside the halo makes its inner edge meet
            // the halo's edge.
            canvas.drawCircle(pointerPosition[0], pointerPosition[1], pointerRadius + haloWidth + pointerStrokeWidth / 2.f, pointerHaloPaint);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredHeight = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        int measuredWidth = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        if (keepSquare)
            setMeasuredDimension(Math.min(measuredWidth, measuredHeight),
                    Math.min(measuredWidth, measuredHeight));
        else setMeasuredDimension(measuredWidth, measuredHeight);

        // Leaves room for the stroke, pointer and outer ring, e.g. a 300px view with stroke 5,
        // pointer 7 and ring stroke 2 gives 150 - 5 - 7 - 3 = 135.
        radiusY = measuredHeight/2f - strokeWidth - pointerRadius - pointerStrokeWidth * 1.5f;
        radiusX = measuredWidth/2f - strokeWidth - pointerRadius - pointerStrokeWidth * 1.5f;

        // maxWidth and maxHeight, already in pixels, cap the radii only when limitToBounds is set.
        if (limitToBounds) {
            if (maxHeight - strokeWidth - pointerRadius - pointerStrokeWidth < radiusY)
                radiusY = maxHeight - strokeWidth - pointerRadius - pointerStrokeWidth * 1.5f;

            if (maxWidth - strokeWidth - pointerRadius - pointerStrokeWidth < radiusX)
                radiusX = maxWidth - strokeWidth - pointerRadius - pointerStrokeWidth * 1.5f;
        }

        // Both radii take the smaller value, computed from the measured sizes before squaring.
        if (keepSquare)
            radiusY = radiusX = Math.min(radiusY, radiusX);


        // Radii change with every measure, so bounds, paths and pointer position are rebuilt here.
        updateAll();
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Relies on onSaveInstanceState returning a Bundle; the keys must match those written
        // there.
        Bundle bundle = (Bundle) state;
        Parcelable superState = bundle.getParcelable("PARENT");
        super.onRestoreInstanceState(superState);
        max = bundle.getInt("MAX");
        progress = bundle.getInt("PROGRESS");
        circleColor = bundle.getInt("mCircleColor");
        progressColor = bundle.getInt("mCircleProgressColor");
        pointerColor = bundle.getInt("mPointerColor");
        pointerHaloColor = bundle.getInt("mPointerHaloColor");
        pointerAlpha = bundle.getInt("mPointerAlpha");
        pointerAlphaOnTouch = bundle.getInt("mPointerAlphaOnTouch");
        // Paints are rebuilt so the restored colours take effect. updateAll then moves the pointer
        // to the restored progress using the radii from the last measure.
        initPaints();
        updateAll();
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("PARENT", superState);
        state.putInt("MAX", max);
        state.putInt("PROGRESS", progress);
        state.putInt("mCircleColor", circleColor);
        state.putInt("mCircleProgressColor", progressColor);
        state.putInt("mPointerColor", pointerColor);
        state.putInt("mPointerHaloColor", pointerHaloColor);
        state.putInt("mPointerAlpha", pointerAlpha);
        state.putInt("mPointerAlphaOnTouch", pointerAlphaOnTouch);
        return state;
    }

    /**
     * Detects touch events and does appropriate actions depending on progress direction and touched position.
     * @return boolean value if event is handled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();

        // Touch coordinates are made relative to the view centre, the same origin onDraw draws
        // from.
        float cx = x - this.getWidth() / 2;
        float cy = y - this.getHeight() / 2;


        // circleBounds is centred on the origin, so this is the negated offset; only its length is
        // used.
        float touchedX = circleBounds.centerX() - cx;
        float touchedY = circleBounds.centerY() - cy;
        float distance = (float)Math.sqrt(Math.pow(touchedX, 2) + Math.pow(touchedY, 2));

        float outerCircleRadius;
        float innerCircleRadius;

        // Touch tolerance is at least 48dp. At density 2 the target is 96px, so the ring accepts
        // 48px either side of the track unless the stroke is at least 96px wide.
        float minTouchTarget = density * minTouchSize;
        float actualStrokeWidth = strokeWidth < minTouchTarget ? minTouchTarget / 2.f : strokeWidth / 2.f;
        float actualPointerRadius = pointerRadius < minTouchTarget / 2.f ? minTouchTarget / 2.f : pointerRadius;

        // The hit area is a ring: with a 135px radius and 48px tolerance, touches from 87px to
        // 183px from the centre count.
        outerCircleRadius = Math.max(radiusY, radiusX) + actualStrokeWidth;
        innerCircleRadius = Math.min(radiusY, radiusX) - actualStrokeWidth;

        // Compute the angle of the specified x,y position
        float touchAngle = (float) (Math.atan2(cy, cx) / Math.PI * 180 % 360);
        // Rescale angle so it is from 0 -> 360 and not -180 -> 180
        if (touchAngle < 0)
            touchAngle += 360;

        // Screen y grows downward, so touch angles run clockwise from the positive x axis, like
        // the arc angles. Both values are wrapped to [0, 360): start 270 and touch 0 give
        // fromStart 90 and toStart 270.
        touchAngleFromStart = touchAngle - startAngle;
        touchAngleFromStart = touchAngleFromStart < 0 ? 360.f + touchAngleFromStart : touchAngleFromStart;
        touchAngleToStart = 360.f - touchAngleFromStart;
        // The same measure relative to the end angle; the rollover checks in ACTION_MOVE use
        // touchAngleToStart and touchAngleFromEnd.
        touchAngleFromEnd = touchAngle - endAngle;
        touchAngleFromEnd = touchAngleFromEnd < 0 ? 360.f + touchAngleFromEnd : touchAngleFromEnd;
        touchAngleToEnd = 360.f - touchAngleFromEnd;


        switch (event.getAction()) {
            // Check if we are initially pressing the pointer, then snap the pointer to
            // the angle on the pointer's radius where you initially touched.

            case MotionEvent.ACTION_DOWN: {
                // Ignore touches outside the arc of the circle
                if (touchAngleFromStart > sweepAngle){
                    // Returning false from ACTION_DOWN means the rest of this gesture is not
                    // delivered to this view.
                    isPointerDrawn = false;
                    return false;
                }
                // Check if we are touching inside the radius of the circle...
                if (distance < innerCircleRadius || distance > outerCircleRadius) {
                    isPointerDrawn = false;
                    return false;
                }
                setProgressBasedOnAngle(touchAngle);

                // Stored relative to the start so ACTION_MOVE can compare it with
                // touchAngleFromStart.
                previousTouchAngle = touchAngleFromStart;

                // In ACTION_MOVE this flag records the last drag direction: true after a move that
                // increased the angle from the start, false after one that decreased it.
                isTouching = true;
                // The touch alpha lasts until ACTION_UP or ACTION_CANCEL restores pointerAlpha.
                haloPaint.setAlpha(pointerAlphaOnTouch);
                updateAll();
                invalidate();
                if (listener != null)
                    listener.onProgressChanged(this, progress, true);
                isPointerDrawn = true;
                // Rollover pinning starts cleared for every new gesture.
                wrapsBackward = false;
                wrapsForward = false;
                break;
            }

            // On move, if we are currently touching the pointer, update the progress
            // based on the move of the pointer.

            case MotionEvent.ACTION_MOVE: {
                // Only a gesture that began on the track, which set isPointerDrawn, drives moves.
                if (!isPointerDrawn)
                    return false;

                // Check for rollover.

                if (previousTouchAngle < touchAngleFromStart){
                    if (touchAngleFromStart - previousTouchAngle > 180.f && !isTouching) {
                        wrapsForward = true;
                        wrapsBackward = false;
                    } else
                        isTouching = true;
                } else {
                    if (previousTouchAngle - touchAngleFromStart > 180.f && isTouching) {
                        wrapsBackward = true;
                        wrapsForward = false;
                    } else
                        isTouching = false;
                }

                // Pinning at 0 ends as soon as the drag turns forward again, and pinning at max
                // ends as soon as it turns backward.
                if (wrapsForward && isTouching)
                    wrapsForward = false;

                if (wrapsBackward && !isTouching)
                    wrapsBackward = false;

                // Pinning also ends once the finger is more than 90° from the seam it crossed.
                // This is measured back to the start when pinned at 0 and past the end when pinned
                // at max.
                if (wrapsForward && !isTouching && touchAngleToStart > 90.f){
                    wrapsForward = false;
                }

                if (wrapsBackward && isTouching && touchAngleFromEnd > 90.f){
                    wrapsBackward = false;
                }

                // For an arc shorter than a full circle, moving forward out of the arc into the
                // gap pins progress at max.
                if (!wrapsBackward && touchAngleFromStart > sweepAngle && isTouching && previousTouchAngle < sweepAngle){
                    wrapsBackward = true;
                }

                // While pinned, the touch angle is ignored and progress stays at 0 or max.
                if (wrapsForward){
                    progress = 0;
                    updateAll();
                    invalidate();
                    if (listener != null) listener.onProgressChanged(this, progress, true);
                } else if (wrapsBackward){
                    progress = max;
                    updateAll();
                    invalidate();
                    if (listener != null) listener.onProgressChanged(this, progress, true);
                } else {
                    // Unless ignoreTouchOutside is set, moves beyond the outer hit radius are
                    // dropped; the break also skips updating previousTouchAngle.
                    if (!ignoreTouchOutside && !(distance <= outerCircleRadius)) break;
                    // Angles in the gap past the arc leave progress unchanged but still redraw and
                    // notify.
                    if (!(touchAngleFromStart > sweepAngle)){
                        setProgressBasedOnAngle(touchAngle);
                    }
                    updateAll();
                    invalidate();
                    if (listener != null) listener.onProgressChanged(this, progress, true);
                }

                previousTouchAngle = touchAngleFromStart;

                break;
            }

            case MotionEvent.ACTION_UP: {
                // The resting halo alpha is restored whether or not a drag was active; an
                // ACTION_UP without one returns false.
                haloPaint.setAlpha(pointerAlpha);
                if (isPointerDrawn){
                    isPointerDrawn = false;
                    invalidate();
                    if (listener != null) listener.onProgressChanged(this, progress, true);
                } else {
                    return false;
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL: {
                haloPaint.setAlpha(pointerAlpha);
                // Cancel hides the ring but, unlike ACTION_UP, does not call the listener.
                isPointerDrawn = false;
                invalidate();
                break;
            }
        }
        if (event.getAction()== MotionEvent.ACTION_MOVE) {
            // Keep the parent from intercepting touch events while dragging
            if (getParent() != null){
                // Stops scrolling parents from taking over the gesture while the pointer is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
        }
        return true;
    }

    /**
     * Sets the color of the circle.
     * @param color The color of the circle in (A)RGB format
     */
    public void setCircleColor(int color) {
        this.circleColor = color;
        circlePaint.setColor(circleColor);
        invalidate();
    }


    /**
     * Sets the color of circle's fill.
     * @param color The color of the fill in (A)RGB format
     */
    public void setCircleFillColor(int color) {
        this.circleFillColor = color;
        fillPaint.setColor(circleFillColor);
        invalidate();
    }

    /**
     * Sets the color of the progress on the circle shown by the progress.
     * @param color The color of the progress in (A)RGB format
     */
    public void setCircleProgressColor(int color) {
        this.progressColor = color;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    /**
     * Sets the max progress this view can show (default is 100).
     * If the max is equal or less than zero, nothing will be done.
     * If the current progress is higher than this new value, the current progress is set to 0 and
     * the listener's callback method is called.
     * @param max The integer to set the max progress this view can show.
     */
    public void setMax(int max) {
        if (max <= 0)
            return;
        // Progress equal to the new max is also reset to 0; the listener is called with fromUser
        // false.
        if (max <= progress) {
            progress = 0;
            if (listener != null)
                listener.onProgressChanged(this, progress, false);
        }
        this.max = max;
        updateAll();
        invalidate();
    }

    /**
     * Sets the listener to be called when the progress changed.
     * @param listener The seek bar callback.
     */
    public void setOnSeekBarChangeListener(OnCircularSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the alpha of the halo around the pointer.
     * @param alpha Integer in range [0-255]; 0 is transparent; 255 is opaque
     */
    public void setPointerAlpha(int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            this.pointerAlpha = alpha;
            // During a drag this replaces the touch alpha until ACTION_UP.
            haloPaint.setAlpha(pointerAlpha);
            invalidate();
        }
    }

    /**
     * Sets the alpha of the halo around the pointer when pointer is touched.
     * @param alpha Integer in range [0-255]; 0 is transparent; 255 is opaque
     */
    public void setPointerAlphaOnTouch(int alpha) {
        if (alpha >= 0 && alpha <= 255) {
            // Takes effect at the next ACTION_DOWN, not during the current drag.
            this.pointerAlphaOnTouch = alpha;
        }
    }

    /**
     * Sets the color of the pointer, which is the draggable circle.
     * @param color The color of the pointer in (A)RGB format
     */
    public void setPointerColor(int color) {
        this.pointerColor = color;
        pointerPaint.setColor(pointerColor);
        invalidate();
    }

    /**
     * Sets the color of the halo around the pointer.
     * @param color The color of the pointer's halo in (A)RGB format
     */
    public void setPointerHaloColor(int color) {
        this.pointerHaloColor = color;
        // setColor also replaces the halo paint's alpha with the colour's own; pointerAlpha is
        // left unchanged.
        haloPaint.setColor(pointerHaloColor);
        invalidate();
    }

    /**
     * Sets the current progress. If the current progress is different from the previous progress
     * and if we have a listener, then the listener's callback is called.
     * @param progress The integer to set the progress to.
     */
    public void setProgress(int progress) {
        // No clamping to [0, max]; the listener is called before the view is updated.
        if (this.progress != progress) {
            this.progress = progress;
            if (listener != null)
                listener.onProgressChanged(this, progress, false);
            updateAll();
            invalidate();
        }
    }
}
