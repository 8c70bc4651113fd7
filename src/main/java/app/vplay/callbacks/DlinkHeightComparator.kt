/*
 * Orders download-link entries by ascending height, casting both arguments to a link entry, so any
 * other element type fails with a cast error.
 */
package app.vplay.callbacks

import com.norrolin.drasazo.model.VideoInfo.VinfoModelB
import java.util.Comparator

class DlinkHeightComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues((o1 as VinfoModelB.DlinkBean).height, (o2 as VinfoModelB.DlinkBean).height)
    }
}
