/*
 * A reply holding only a numeric code, which is 0 until parsed.
 */
package com.norrolin.drasazo.model.fav

class FavState {
    var code: Int = 0
}
