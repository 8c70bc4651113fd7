/*
 * Holds only acode, which is null until set.
 */
package com.norrolin.drasazo.model.user

class TempUserModel {
    var acode: String? = null
}
