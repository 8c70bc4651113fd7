/*
 * Closes the type activity by calling finish whenever the attached view is clicked.
 */
package app.home.type

import android.view.View
import com.norrolin.drasazo.home.type.TypeActivity

class TypeBackClickListener(val activity: TypeActivity) : View.OnClickListener{
    override fun onClick(v: View?) {
        activity.finish()
    }

}
