/*
 * A reply holding only a numeric code, which is 0 until parsed.
 */
package com.norrolin.drasazo.model.local

class InsertState {
    var code: Int = 0
}
