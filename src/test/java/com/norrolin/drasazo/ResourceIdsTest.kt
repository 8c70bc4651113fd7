/*
 * Compares nine generated R constants with fixed integers, so a build that gives any of these
 * styles, drawables, mipmaps, ids or layouts a new number fails here.
 */
package com.norrolin.drasazo

import org.junit.Assert.assertEquals
import org.junit.Test

/** public.xml fixes the ids of these resources: the build must keep them. */
class ResourceIdsTest {
    @Test
    fun numericIdsInTheCodeNameTheirResources() {
        assertEquals(2131624232, R.style.DialogTheme)
        assertEquals(2131165294, R.drawable.disabled_default)
        assertEquals(2131165295, R.drawable.enabled_default)
        assertEquals(2131492889, R.mipmap.icon_back)
        assertEquals(2131230998, R.id.topbar_left_back)
        assertEquals(2131231388, R.id.topbar_right_manage)
        assertEquals(2131427415, R.layout.vinfo_download_item)
        assertEquals(2131427418, R.layout.vmore_item)
        assertEquals(2131427419, R.layout.vinfo_play_item)
    }
}
