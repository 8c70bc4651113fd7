// Stand-in for the ad SDK's image loader: loads with Glide.
package app.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

public class DownloadManager2 {
    public final Context context;

    public DownloadManager2(Context context) {
        this.context = context;
    }

    public static DownloadManager2 getInstance(Context context) {
        return new DownloadManager2(context);
    }

    public void loadImage(String url, ImageView view) {
        Glide.with(context).load(url).into(view);
    }
}
