/*
 * Reads the default display's pixel size and density into static fields that other code reads
 * afterwards, so readScreenMetrics must run first or the fields stay at zero. Each step has its
 * own try, so a failure in one step keeps the values already set and the later steps still run.
 */
package app.report.device;

import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

/**
 * 程序名: DisplayInfo
 * 功  能: 屏幕信息
 * 调用顺序: 任意顺序
 */

public class DisplayInfo {
	
	/**
	 * 屏幕宽
	 */
	public static int screenWidth = 0;
	/**
	 * 屏幕高
	 */
	public static int screenHeight = 0;
	/**
	 * 屏幕密度dpi
	 */
	public static int densityDpi = 0;

	/**
	 * 读取屏幕信息
	 */
    public static void readScreenMetrics(Context context) {
        try {
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            Point outPoint = new Point();
            // On API 17 and above getRealSize gives the full physical size, system bars included;
            // older levels get the app-usable size from getSize, so the numbers can differ between
            // API levels.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(outPoint);
                screenWidth = outPoint.x;
            } else {
                display.getSize(outPoint);
                screenWidth = outPoint.x;
            }
            // Height comes from the same Point that whichever branch filled, so a 1080x2340 panel
            // gives screenWidth 1080 and screenHeight 2340.
            screenHeight = outPoint.y;
        } catch (Throwable e) {
            e.printStackTrace();
        }     
        try {
            // The null check guards only this step; a null context makes the first block throw,
            // and the catch leaves width and height at their earlier values.
            if (context != null) {
                DisplayMetrics dm = new DisplayMetrics();
                dm = context.getResources().getDisplayMetrics();
                float density = dm.density;
                densityDpi = dm.densityDpi;       
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        
        try {
            DisplayMetrics metric = new DisplayMetrics();
            metric = context.getResources().getDisplayMetrics();

            float xdpi = metric.xdpi;
            float ydpi = metric.ydpi;
        } catch (Throwable e) {
            e.printStackTrace();
        }
	}
}
