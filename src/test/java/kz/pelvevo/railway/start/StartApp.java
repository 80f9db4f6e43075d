/*
 * Runs as a JUnit test, and also from main, which runs this class through JUnitCore and exits with
 * 0 on success and 1 otherwise. start lays out MainActivity's decor view at an exact 1080×1920 and
 * prints the texts of visible views. It then draws the view into a bitmap of the same size. The
 * backend is stopped in finally even when a step fails.
 */
package kz.pelvevo.railway.start;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import backend.Backend;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): starts the backend replacement, then MainActivity under Robolectric,
 * prints the texts of the first screen and writes a PNG screenshot of it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(StartApp.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        Backend.start(Backend.DEFAULT_PORT);
        try {
            Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            View root = activity.getWindow().getDecorView();
            // Measured and laid out by hand at exact sizes, so the drawn views fill the bitmap
            // created below with matching dimensions.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            System.out.println("First screen: " + activity.getTitle());
            print(root);
            Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
            // Under the NATIVE graphics mode set on the class, draw writes real pixels into the
            // bitmap.
            root.draw(new Canvas(bitmap));
            // The relative path resolves against the working directory. If target does not exist
            // there, the FileOutputStream constructor throws.
            File png = new File("target/start-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            Backend.stop();
        }
    }

    private static void print(View view) {
        // An invisible or gone view is skipped with its whole subtree, even if some of its
        // children are visible.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
