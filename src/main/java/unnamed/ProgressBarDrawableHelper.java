/*
 * Rebuilds a ProgressBar's indeterminate and progress drawables from its attributes so that bitmap
 * images draw as horizontally repeating tiles. applyAttributes reads both drawables, sends the
 * indeterminate one through tileAnimation and the progress one through tileDrawable, and installs
 * the results on the bar. tileDrawable walks wrapped and layered drawables recursively, replacing
 * each bitmap with a rounded shape painted by a repeating shader, clipped for progress layers. The
 * first bitmap found is cached in tileBitmap and can be read back through getTileBitmap.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.graphics.drawable.shapes.Shape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

import androidx.appcompat.widget.TintTypedArray;
import androidx.core.graphics.drawable.WrappedDrawable;

public class ProgressBarDrawableHelper {
    /**
     * Order matters: applyAttributes reads index 0 as the indeterminate drawable and index 1 as
     * the progress drawable.
     */
    public static final int[] TINT_ATTRS = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };

    public final ProgressBar progressBar;
    public Bitmap tileBitmap;

    public ProgressBarDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public final Shape createTileShape() {
        // Eight radii, an x and y pair for each corner, round all four corners by 5 pixels.
        float[] outerR = new float[]{5, 5, 5, 5, 5, 5, 5, 5};
        return new RoundRectShape(outerR, null, null);
    }

    public Bitmap getTileBitmap() {
        return tileBitmap;
    }

    public void applyAttributes(AttributeSet attrs, int defStyleAttr) {
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(
                progressBar.getContext(),
                attrs, TINT_ATTRS, defStyleAttr, 0);
        Drawable indeterminateDrawable = a.getDrawable(0);
        if (indeterminateDrawable != null) {
            progressBar.setIndeterminateDrawable(tileAnimation(indeterminateDrawable));
        }
        Drawable progressDrawable = a.getDrawable(1);
        if (progressDrawable != null) {
            progressBar.setProgressDrawable(tileDrawable(progressDrawable, false));
        }
        // Recycled only after both reads; the typed array must not be used afterwards.
        a.recycle();
    }

    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        // A wrapper is updated in place, and the same wrapper is returned by the final return.
        if (drawable instanceof WrappedDrawable) {
            WrappedDrawable wrapper = (WrappedDrawable) drawable;
            Drawable inner = wrapper.getWrappedDrawable();
            if (inner != null) {
                wrapper.setWrappedDrawable(tileDrawable(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            final int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = background.getId(i);
                // Only the progress and secondaryProgress layers are clipped so they fill
                // according to their level; other layers, such as the background, stay full width.
                outDrawables[i] = tileDrawable(background.getDrawable(i),
                        id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }

            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // Ids are copied so the bar can still find its progress layers by id in the rebuilt
            // LayerDrawable.
            for (int i = 0; i < N; i++) {
                newBg.setId(i, background.getId(i));
            }

            return newBg;

        } else if (drawable instanceof BitmapDrawable) {
            final BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmapDrawable.getBitmap();
            // Only the first bitmap is cached; later bitmaps are still tiled but do not replace
            // it.
            if (this.tileBitmap == null) {
                this.tileBitmap = tileBitmap;
            }

            final ShapeDrawable shapeDrawable = new ShapeDrawable(createTileShape());
            drawable = shapeDrawable;

            final BitmapShader bitmapShader = new BitmapShader(tileBitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A LEFT-gravity horizontal clip shows a share of the width in proportion to its
            // level, from 0 to 10000.
            return (clip) ? new ClipDrawable(drawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : drawable;

        }

        // Other drawable types, and updated wrappers, are returned as they are.
        return drawable;
    }

    public final Drawable tileAnimation(Drawable drawable) {
        if (drawable instanceof AnimationDrawable) {
            AnimationDrawable srcAnim = (AnimationDrawable) drawable;
            int count = srcAnim.getNumberOfFrames();
            AnimationDrawable dstAnim = new AnimationDrawable();
            dstAnim.setOneShot(srcAnim.isOneShot());

            for (int i = 0; i < count; i++) {
                Drawable frame = srcAnim.getFrame(i);
                frame = tileDrawable(frame, true);
                // Level 10000 is the maximum, so each clipped frame draws in full instead of being
                // clipped to nothing at level 0.
                frame.setLevel(10000);
                dstAnim.addFrame(frame, srcAnim.getDuration(i));
            }
            dstAnim.setLevel(10000);
            drawable = dstAnim;
        }
        return drawable;
    }
}
