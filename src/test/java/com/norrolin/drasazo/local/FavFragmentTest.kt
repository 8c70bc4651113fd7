/*
 * Runs the shared LocalListCases tests against the favourites page by supplying how entries are
 * added, read back from the server and counted as selected.
 */
package com.norrolin.drasazo.local

import app.api.VideoApi
import app.network.RetrofitHolder
import com.norrolin.drasazo.R
import org.junit.Assert.assertEquals
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Favourites: added through the video page's call (/fav/), listed by /query_fav/, removed by /delfav/. */
@RunWith(RobolectricTestRunner::class)
class FavFragmentTest : LocalListCases<FavFragment>(FavFragment::class.java, R.id.rcy_fav_list, R.id.sm_fav) {
    override fun add(code: String, vararg vids: Int) = vids.forEach {
        // Each vid goes through VideoApi's toggleFavorite, as the video page does, and any answer
        // code other than 200 fails the test.
        assertEquals(200, RetrofitHolder.retrofit.create(VideoApi::class.java).toggleFavorite("1", "fv", code, "$it").blockingFirst().code)
    }

    /**
     * Reads only the first page of 15, which is enough for the lists these tests build.
     */
    override fun stored(code: String) = api.fetchFavoritesPage("1", "qf", code, 1, 15).blockingFirst().info.map { it.id }
    override fun selected(page: FavFragment) = page.selectedCount
}
