package app.network

/**
 * The one setting that points the app's hosts at another server, such as the stand-in server of
 * stubs/server: the system property drasazo.server (for example http://127.0.0.1:8080). Unset, a
 * URL stays as the code names it; set, its scheme and host are replaced and its path is kept.
 */
fun serverUrl(url: String): String {
    val server = System.getProperty("drasazo.server") ?: return url
    return url.replaceFirst(Regex("^https?://[^/]+"), server.trimEnd('/'))
}
