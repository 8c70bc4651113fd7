// Stand-in for the ad SDK's bundled image loader: loads with Glide.
package vendor.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

public class ImageLoader {
    public static RequestManager get(Context context) {
        return Glide.with(context);
    }
}
