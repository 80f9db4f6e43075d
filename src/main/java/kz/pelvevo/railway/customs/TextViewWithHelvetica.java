/*
 * A TextView that replaces any typeface request with one of three fonts loaded from the app's
 * assets, chosen only by the requested style.
 */
package kz.pelvevo.railway.customs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewWithHelvetica extends TextView
{
    public TextViewWithHelvetica(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextViewWithHelvetica(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextViewWithHelvetica(Context context)
    {
        super(context);
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // Only exactly BOLD or exactly ITALIC choose those faces, so BOLD_ITALIC and NORMAL both
        // get the light face. The passed Typeface is ignored, and each call loads its file from
        // assets again.
        if (style == Typeface.BOLD) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "HelveticaNeueCyr-Bold.otf"));
        } else if (style == Typeface.ITALIC) {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "HelveticaNeueCyr-LightItalic.otf"));
        } else {
            super.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "HelveticaNeueCyr-Light.otf"));
        }
    }
}
