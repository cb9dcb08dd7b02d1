package com.bramerel.frame.saved;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.DisplayMetrics;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * The application: keeps the display size and the values the screens hand to each other, and
 * initialises the image loader once.
 */
public class PhotoApplication extends Application {
	public static int screenWidth;
	public static int screenHeight;
	/** The last picture captured by a screen. */
	public static Bitmap bitmap;
	/** The photo the picker hands back. */
	public static Bitmap previewBitmap;
	/** The PNG the share screen shows. */
	public static String selectedPath;
	/** The name of the last saved PNG, without ".png". */
	public static String emptyText = "";
	/** The folder the saved PNG's preference path names. */
	public static String emptyValue = "saved";
	/** The file under external storage that a picked photo is resized into. */
	public static String musicFileName = "resized_image.jpg";
	/** The font asset the blender's labels use. */
	public static String fontFileName = "fonts/text_type_face_1.ttf";

	@Override
	public void onCreate() {
		super.onCreate();
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		screenWidth = metrics.widthPixels;
		screenHeight = metrics.heightPixels;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

	public static boolean isNetworkAvailable(Context context) {
		ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}
}
