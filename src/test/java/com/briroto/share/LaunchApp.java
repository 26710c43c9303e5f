/*
 * Starts the app the way a launcher would and reports what the first screen shows, for reading by
 * hand rather than for assertions. It starts the backend through Backend.start and finds the
 * launcher activity from the package's launch intent. Robolectric then builds that activity
 * through its lifecycle, and the main looper runs for a few seconds so replies and posted work can
 * land. Finally it prints the visible view tree and, when a path is given, draws the decor view
 * into a PNG.
 */
package com.briroto.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app: the backend stand-in, then the launcher activity from the manifest under
 * Robolectric, and prints the screen's view tree with its texts. Run with
 * mvn -q test -Dtest=LaunchApp [-Dlaunch.png=screen.png] [-Dlaunch.seconds=3].
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        Backend.start();
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(pkg);
        // The class comes from the manifest's launch intent, so a change of launcher activity
        // needs no change here.
        Class<? extends Activity> launcher =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start, postCreate, resume and visible, so the window has a laid-out
        // decor view to print and draw.
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        // launch.seconds defaults to 2. The condition below stays false until that deadline, so
        // waitFor just runs the main looper every 20 ms until then.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("launch.seconds", 2);
        Backend.waitFor(() -> System.currentTimeMillis() > end);
        View root = activity.getWindow().getDecorView();
        System.out.println("Launched " + launcher.getName());
        print(root, "");
        String png = System.getProperty("launch.png");
        if (png != null && !png.isEmpty()) {
            // The bitmap takes the decor view's laid-out size. The NATIVE graphics mode on the
            // class is what makes draw produce real pixels.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png);
        }
    }

    private static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with their whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            // getResourceEntryName throws for an id that has no resource entry, such as one made
            // at runtime. The line then shows only the class name.
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        // Only a TextView with non-empty text gets its text quoted, so empty labels do not clutter
        // the output.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of depth adds two spaces of indent, so the printed tree mirrors the
                // view hierarchy.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
