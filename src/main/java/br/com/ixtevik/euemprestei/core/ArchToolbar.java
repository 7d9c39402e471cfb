/*
 * Custom view that fills its whole area with a left-to-right linear gradient between two colours
 * read from XML attributes. The constructor reads both colours once. draw rebuilds the shader on
 * every pass from the current width, so a resize needs no extra handling. Both colours fall back
 * to colorPrimary, so a view without the attributes paints one flat colour.
 */
package br.com.ixtevik.euemprestei.core;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import br.com.ixtevik.euemprestei.R;
import br.com.ixtevik.euemprestei.Styleables;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ArchToolbar extends View {
    private RectF rect;
    private int endColor;
    private int startColor;
    private Paint paint;

    public ArchToolbar(Context context, AttributeSet attrs) {
        // Two-argument form used when the view is inflated from XML; it passes a default style of
        // 0.
        this(context, attrs, 0);
    }

    public ArchToolbar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.rect = new RectF();
        new RectF();
        new Path();
        this.paint = new Paint(1);
        this.readAttributes(context, attrs);
    }

    private final void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs,
                Styleables.ArchToolbar);
        int colorPrimary = ContextCompat.getColor(this.getContext(), R.color.colorPrimary);
        // Index 1 of the styleable array feeds the left colour and index 0 the right colour;
        // a.recycle must come after both reads.
        this.startColor = a.getColor(1, colorPrimary);
        this.endColor = a.getColor(0, colorPrimary);
        a.recycle();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (canvas != null) canvas.save();
        // left is always set to 0, so right and bottom end up equal to the view's current width
        // and height.
        this.rect.set(0.0F, 0.0F, this.rect.left + this.getWidth(), this.rect.top + this.getHeight());
        // Horizontal gradient from the start color to the end color across the whole view
        this.paint.setShader(new LinearGradient(this.rect.left, 0.0F, this.rect.right, 0.0F, this.startColor, this.endColor, Shader.TileMode.CLAMP));
        // Painted after super.draw, so the gradient covers whatever the base class drew over the
        // whole view.
        if (canvas != null) canvas.drawRect(this.rect, this.paint);
        if (canvas != null) canvas.restore();
    }

    public final void setScale(float scale) {
        int sign = scale < 0 ? -1 : scale == 0 ? 0 : 1;
        this.invalidate();
    }

    static {
        new ArchToolbar.Companion((DefaultConstructorMarker) null);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
