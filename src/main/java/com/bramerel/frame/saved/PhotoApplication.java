/*
 * The static fields are process-wide hand-off slots that screens write and read directly; they
 * last as long as the process and are not saved beyond it. onCreate fills the display size and
 * initialises the ImageLoader singleton, then registers this class for activity callbacks so the
 * size is refreshed for every screen that is created or resumed.
 */
package com.bramerel.frame.saved;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps the display size and the values the screens hand to each other, and
 * initialises the image loader once. The display size follows each screen as it is created or
 * comes back, so a screen locked to landscape reads landscape values.
 */
public class PhotoApplication extends Application implements Application.ActivityLifecycleCallbacks {
	public static int screenWidth;
	public static int screenHeight;
	/** The last picture captured by a screen. */
	public static Bitmap bitmap;
	/** The photo the picker hands back. */
	public static Bitmap previewBitmap;
	/** The PNG the share screen shows. */
	public static String selectedPath;
	/** The name of the last saved PNG, without ".png". */
	public static String savedImageName = "";
	/** The folder the saved PNG's preference path names. */
	public static String savedFolderName = "saved";
	/** The file under external storage that a picked photo is resized into. */
	public static String resizedImageFileName = "resized_image.jpg";
	/** The font asset the blender's labels use. */
	public static String fontFileName = "fonts/text_type_face_1.ttf";

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		// Runs once per process, before any activity, so the picker and grid adapters can call
		// ImageLoader.getInstance() and use it straight away.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
		registerActivityLifecycleCallbacks(this);
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// The created callback is dispatched during the activity's own onCreate, so a new screen
		// already sees its size after super.onCreate.
		onActivityResumed(activity);
	}

	@Override
	public void onActivityResumed(Activity activity) {
		// An activity's resources carry its current configuration, so a landscape screen gets a
		// width greater than its height.
		DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// False when the service is missing, no network is active, or the active one is not
		// connected.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
