package com.norrolin.drasazo

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The first view under root (depth first, root included) that matches. */
fun findView(root: View, match: (View) -> Boolean): View? {
    if (match(root)) return root
    // Depth first: a match inside an earlier child wins over a later sibling.
    if (root is ViewGroup) for (i in 0 until root.childCount) findView(root.getChildAt(i), match)?.let { return it }
    return null
}

/** The TextView under root that shows this text. */
fun textView(root: View, text: String): View? = findView(root) { it is TextView && it.text.toString() == text }
