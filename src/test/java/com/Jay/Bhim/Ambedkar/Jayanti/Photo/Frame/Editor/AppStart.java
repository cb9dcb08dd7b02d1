/*
 * Starts the app as a launcher would, under Robolectric with native graphics. It prints the text
 * of every visible TextView in the window and saves a PNG of the whole decor view. The activity is
 * found by resolving a MAIN/LAUNCHER intent limited to the app's own package, so no activity class
 * is named in the code.
 */
package com.Jay.Bhim.Ambedkar.Jayanti.Photo.Frame.Editor;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: runs the app in Robolectric, its host here. It launches the launcher activity as
 * Android would, prints what the home screen shows and writes a screenshot to target/home.png.
 * Run with the README's start command; the test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        android.content.Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first matching activity is used; with no launcher entry the list is empty and get(0)
        // throws.
        ResolveInfo info = app.getPackageManager().queryIntentActivities(launch, 0).get(0);
        launch.setClassName(app, info.activityInfo.name);
        Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
        // setup runs the lifecycle through resume and makes the window visible, so the decor view
        // is laid out and has a nonzero size for createBitmap.
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + info.activityInfo.name + ", showing:");
        print(root);
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File out = new File("target/home.png");
        // The path is relative to the working directory, so the PNG lands under the target folder
        // of wherever the run starts.
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    private static void print(View view) {
        // A hidden view's whole subtree is skipped, so text inside a gone container is not
        // printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextView subclasses, so they are printed too, each under its
        // own class name.
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
