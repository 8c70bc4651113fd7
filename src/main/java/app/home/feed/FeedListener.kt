package app.home.feed

/**
 * No members are declared here, so implementing this interface adds no obligations.
 */
interface FeedListener {
}
