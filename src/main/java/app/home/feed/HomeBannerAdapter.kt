/*
 * Supplies home banner images to XBanner, loading each with Glide against the fragment and
 * center-cropping it to its slot.
 */
package app.home.feed

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.stx.xhb.xbanner.XBanner
import com.norrolin.drasazo.home.HomeFragment
import com.norrolin.drasazo.model.home.BannerModel

class HomeBannerAdapter(val fragment: HomeFragment, val banners: ArrayList<BannerModel>) : XBanner.XBannerAdapter {
    override fun loadBanner(banner: XBanner?, model: Any?, view: View?, position: Int) {
        // Reads the URL from banners by position and ignores the model argument; a slot view that
        // is not an ImageView makes the cast throw.
        Glide.with(fragment).load(banners[position].imgUrl).apply(RequestOptions().transform(MultiTransformation(CenterCrop()))).into(view as ImageView)
    }
}
