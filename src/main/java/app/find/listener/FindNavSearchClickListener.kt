/*
 * Click handler that opens SearchVActivity from the find navigation fragment, using the fragment's
 * activity as the intent's context and passing no extras.
 */
package app.find.listener

import android.content.Intent
import android.view.View
import com.norrolin.drasazo.find.FindNavFragment
import com.norrolin.drasazo.home.search.SearchVActivity

class FindNavSearchClickListener(val fragment: FindNavFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.startActivity(
            Intent(
                fragment.activity,
                SearchVActivity::class.java
            )
        )
    }
}
