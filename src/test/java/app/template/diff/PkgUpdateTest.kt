/*
 * Tests the template package cache with files served from a local directory through file URIs. The
 * manifest names main.js with its true md5 and style.css with a wrong one. After init, main.js is
 * copied into the cache dir, while style.css and the info file are absent. Once the md5 is
 * corrected and update runs again, both files are present and temp_pkg_info.json records version 2
 * and both md5s in manifest order. The second test checks that a manifest without main parses to
 * null.
 */
package app.template.diff

import app.ads.sdk.core.main.AdSdk
import app.ads.sdk.core.main.PackageProvider
import app.model.Manifest
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.security.MessageDigest

@RunWith(RobolectricTestRunner::class)
class PkgUpdateTest {
    @Test
    fun updateDownloadsTheManifestFilesChecksEachMd5AndRewritesTheInfoFile() {
        val context = RuntimeEnvironment.getApplication()
        AdSdk.context = context
        val server = File(context.filesDir, "server").apply { mkdirs() }
        val js = File(server, "main.js").apply { writeText("render()") }
        val css = File(server, "style.css").apply { writeText("p{}") }
        // Lowercase hex md5 of the file's bytes, two digits per byte.
        fun md5(f: File) = MessageDigest.getInstance("MD5").digest(f.readBytes()).joinToString("") { "%02x".format(it) }
        fun resource(f: File, md5: String) = JSONObject().put("url", f.toURI().toString()).put("md5", md5).put("level", 1)
        // Thirty-two zeros make a well-formed md5 that does not match style.css's content, which
        // forces the mismatch path.
        val manifest = Manifest.fromJson(JSONObject().put("name", "tmpl").put("version", "2").put("main", "main.js")
            .put("resources", JSONArray().put(resource(js, md5(js))).put(resource(css, "0".repeat(32)))))
        AdSdk.packageProvider = object : PackageProvider() {
            override fun getManifest() = manifest
        }
        val cache = context.cacheDir
        val info = File(cache, "temp_pkg_info.json")

        PkgCacheFacade.init() // loads the saved info, then updates
        // Two empty tasks are waited on in turn, since init's load and the update it starts are
        // queued as separate steps.
        repeat(2) { PackageCacheManager.getInstance().executor.submit {}.get() }
        assertEquals("render()", File(cache, "main.js").readText())
        assertFalse(File(cache, "style.css").exists() || info.exists()) // md5 mismatch: dropped, info kept

        manifest.resources[1].md5 = md5(css)
        // The second update, with the corrected md5, is the one expected to keep style.css and
        // write the info file.
        PackageCacheManager.getInstance().update(false)
        PackageCacheManager.getInstance().executor.submit {}.get()
        assertEquals("p{}", File(cache, "style.css").readText())
        val saved = JSONObject(info.readText())
        assertEquals("2", saved.getString("version"))
        assertEquals(listOf(md5(js), md5(css)), (0..1).map { saved.getJSONArray("resources").getJSONObject(it).getString("md5") })
    }

    @Test
    fun aSavedManifestLackingMainIsDropped() {
        assertNull(Manifest.fromJson(JSONObject().put("name", "tmpl").put("version", "2").put("resources", JSONArray())))
    }
}
