package progress;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

/**
 * Indeterminate spinner: an arc that turns round the centre of the bounds, growing and shrinking
 * as it goes, its colour moving from the start colour to the end colour and back. The stroke
 * width (strokeSize, also set on paint) is left to the owner.
 */
public final class SpinnerDrawable extends Drawable implements Animatable {

    /**
     * One full turn, in milliseconds.
     */
    public static final long TURN_DURATION = 1333L;

    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int startColor;
    public final int endColor;
    public float strokeSize;

    public final RectF arcBounds = new RectF();
    public final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    public float progress;

    public SpinnerDrawable(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(startColor);
        animator.setDuration(TURN_DURATION);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidateSelf();
        });
    }

    @Override
    public void draw(Canvas canvas) {
        if (getBounds().isEmpty()) return;
        // The arc stays inside the bounds: half the stroke is inset on each side.
        float inset = strokeSize / 2f;
        float size = Math.min(getBounds().width(), getBounds().height());
        float left = getBounds().exactCenterX() - size / 2f + inset;
        float top = getBounds().exactCenterY() - size / 2f + inset;
        arcBounds.set(left, top, left + size - strokeSize, top + size - strokeSize);
        // The sweep goes from 20 to 280 degrees and back within one turn.
        float wave = (float) (1 - Math.cos(progress * 2 * Math.PI)) / 2f;
        float sweep = 20f + 260f * wave;
        float startAngle = progress * 360f * 2f - 90f;
        paint.setColor(blend(startColor, endColor, wave));
        canvas.drawArc(arcBounds, startAngle, sweep, false, paint);
    }

    public static int blend(int from, int to, float fraction) {
        int a = (int) (((from >>> 24) & 0xff) + (((to >>> 24) & 0xff) - ((from >>> 24) & 0xff)) * fraction);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * fraction);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * fraction);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    @Override
    public void start() {
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    @Override
    public void stop() {
        animator.cancel();
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
