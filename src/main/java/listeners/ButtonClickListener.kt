package listeners

import android.app.Dialog
import android.view.View

/** A dialog button: runs [action] with the dialog and the clicked view. */
class ButtonClickListener(
    private val action: Function2<Dialog, View, Any?>,
    private val dialog: Dialog,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        action(dialog, view)
    }
}
