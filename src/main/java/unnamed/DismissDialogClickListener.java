/*
 * Closes the QMUI dialog that was clicked, and the two shared static instances cover the only
 * kinds it accepts, 0 and 1, which both dismiss it the same way.
 */
package unnamed;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

public final class DismissDialogClickListener implements QMUIDialogAction.ActionListener {
    public static final DismissDialogClickListener primary = new DismissDialogClickListener(0);
    public static final DismissDialogClickListener secondary = new DismissDialogClickListener(1);
    public final int kind;

    public DismissDialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onClick(QMUIDialog baseDialog, int index) {
        // The index of the pressed action is ignored. Any kind other than 0 or 1 reaches throw
        // null, which raises a NullPointerException.
        if (kind == 0) {
            baseDialog.dismiss();
        } else if (kind == 1) {
            baseDialog.dismiss();
        } else {
            throw null;
        }
    }
}
