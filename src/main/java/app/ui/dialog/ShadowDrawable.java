/*
 * Draws a filled rounded rectangle or circle over a soft drop shadow, sized to sit inside the
 * drawable's bounds with room left for the blur. Builder gathers the fill colour, corner radius,
 * shadow colour, shadow size and offset, and passes them to the constructor. The constructor sets
 * up one paint for the shadow and one for the fill. setBounds computes the inner rectangle that
 * draw uses, so draw depends on the bounds having been set. setShadow builds one with a single
 * colour and installs it as a view's background.
 */
package app.ui.dialog;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

public class ShadowDrawable extends Drawable {
    public Paint fillPaint;
    public Paint shadowPaint;
    //view中的显示区域
    public RectF bounds;

    public int radius;//圆角大小

    public int shadowDx;//阴影的偏移量
    public int shadowDy;//阴影的偏移量
    public int shadowRadius;//阴影的大小

    //图形类型，1 为圆角矩形
    public int shape;

    //填充色，支持渐变。
    public int[] colors;


    /**
     * Defaults are a rounded rectangle, corner radius 12, shadow radius 18, no offset, and fill
     * colour 0, which is fully transparent.
     */
    public static class Builder{

        public int dx = 0;//阴影的偏移量
        public int dy = 0;//阴影的偏移量
        //图形类型，1 为圆角矩形
        public int shape = 1;
        //矩形圆角
        public int radius = 12;
        //阴影叠加层颜色
        public int shadowColor = Color.parseColor("#4d000000");
        //阴影大小
        public int shadowRadius = 18;
        //填充色
        public int[] colors = {0};


        public Builder(){

        }

        public Builder setColor(int color){
            // Writes into the existing one-element array. build hands that array to the drawable
            // as is, so the builder and the drawable share it.
            this.colors[0] = color;
            return this;
        }



        public ShadowDrawable build(){
            // The shape is the builder's public field, which defaults to 1, because no setter
            // changes it.
            return new ShadowDrawable(shape,colors, radius, shadowColor, shadowRadius, dx,dy);
        }

        public Builder setDx(int dx) {
            this.dx = dx;
            return this;
        }

        public Builder setDy(int dy) {
            this.dy = dy;
            return this;
        }

        public Builder setShadowColor(int shadowColor) {
            this.shadowColor = shadowColor;
            return this;
        }

        public Builder setShadowRadius(int shadowRadius) {
            this.shadowRadius = shadowRadius;
            return this;
        }

        public Builder setRadius(int radius) {
            this.radius = radius;
            return this;
        }

    }


    /**
     * 阴影Drawable
     *
     * @param shape 形状  1：圆角矩形  其他：圆形
     * @param colors 颜色值
     * @param radius 圆角大小
     * @param shadowColor 阴影颜色
     * @param shadowRadius 阴影大小
     * @param dx 偏移量
     * @param dy 偏移量
     */
    public ShadowDrawable(int shape, int[] colors, int radius, int shadowColor, int shadowRadius, int dx, int dy) {
        this.shape = shape;
        this.colors = colors;
        this.radius = radius;
        this.shadowRadius = shadowRadius;
        this.shadowDx = dx;
        this.shadowDy = dy;
        // The shadow paint's own colour is transparent, so drawing with it leaves only the shadow
        // layer visible.
        shadowPaint = new Paint();
        shadowPaint.setColor(Color.TRANSPARENT);
        shadowPaint.setAntiAlias(true);
        shadowPaint.setShadowLayer(shadowRadius, dx, dy, shadowColor);
        shadowPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_ATOP));

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
    }


    /**
     * Replaces the view's background. Since the builder's shape stays 1 and only one colour is
     * set, the result is a solid rounded rectangle.
     */
    public static void setShadow(View view,int color, int radius,int shadowColor,int shadowRadius,int dx,int dy){
        ShadowDrawable.Builder builder = new ShadowDrawable.Builder();
        builder.setColor(color);
        builder.setRadius(radius);
        builder.setShadowColor(shadowColor);
        builder.setShadowRadius(shadowRadius);
        builder.setDx(dx);
        builder.setDy(dy);
        ShadowDrawable shadowDrawable = builder.build();
        //阴影层需要软件绘制
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        ViewCompat.setBackground(view,shadowDrawable);
    }



    @Override
    public void draw(@NonNull Canvas canvas) {
        // One colour gives a solid fill. Two or more become a horizontal linear gradient from the
        // left to the right edge of bounds, clamped beyond them. A null array leaves the fill
        // paint as it was.
        if (null != colors) {
            if (colors.length == 1) {
                fillPaint.setColor(colors[0]);
            } else {
                fillPaint.setShader(new LinearGradient(bounds.left, bounds.height() / 2, bounds.right, bounds.height() / 2, colors, null, Shader.TileMode.CLAMP));
            }
        }
        // The shadow pass is drawn first so the fill covers it, leaving only the blurred, offset
        // edge visible.
        if (shape == 1) {
            canvas.drawRoundRect(bounds, radius, radius, shadowPaint);

            canvas.drawRoundRect(bounds, radius, radius, fillPaint);
        } else {
            // Any shape other than 1 draws a circle with diameter min(width, height), centred in
            // bounds. For example, 164 by 64 gives radius 32.
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width() , bounds.height()) /2f ,shadowPaint);
            canvas.drawCircle(bounds.centerX(), bounds.centerY(), Math.min(bounds.width() , bounds.height()) /2f,fillPaint);
        }
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void setAlpha(int alpha) {
        // Alpha and colour filter reach only the shadow paint; the fill keeps its colour.
        shadowPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        shadowPaint.setColorFilter(colorFilter);
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        super.setBounds(left, top, right, bottom);
        // Each side moves in by shadowRadius and the whole rectangle shifts by minus dx and minus
        // dy, so the offset shadow plus its blur fits the drawable. For example, bounds
        // 0,0,200,100 with shadow radius 18, dx 0 and dy 4 give 18,14,182,78.
        bounds = new RectF(left + shadowRadius - shadowDx,top + shadowRadius - shadowDy,right - shadowRadius - shadowDx, bottom - shadowRadius - shadowDy);
    }



}
