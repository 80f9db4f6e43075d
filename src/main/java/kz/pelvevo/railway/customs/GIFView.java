/*
 * An ImageView that loadGIFResource fills from a drawable resource. On API 28 and up, the resource
 * is decoded with ImageDecoder and started if the result animates. Below that, it is set as a
 * plain image.
 */
package kz.pelvevo.railway.customs;

import android.content.Context;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Plays a GIF resource in a loop. Before Android 9 (no AnimatedImageDrawable) it shows the first
 * frame only.
 */
public class GIFView extends ImageView {

    public GIFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadGIFResource(Context context, int resId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            setImageResource(resId);
            return;
        }
        Drawable gif;
        try {
            gif = ImageDecoder.decodeDrawable(ImageDecoder.createSource(context.getResources(), resId));
        } catch (IOException e) {
            // A decode failure is rethrown unchecked, so callers see a runtime exception rather
            // than a checked one.
            throw new UncheckedIOException(e);
        }
        setImageDrawable(gif);
        // A still resource, such as a PNG, decodes to a non-animated drawable and is shown without
        // being started.
        if (gif instanceof AnimatedImageDrawable) {
            ((AnimatedImageDrawable) gif).start();
        }
    }
}
