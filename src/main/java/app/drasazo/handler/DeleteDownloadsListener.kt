/*
 * When the user confirms, deletes every path they checked in the download fragment's pathList. It
 * then empties that list, notifies the adapter and calls loadDownloadPaths so the list is rebuilt
 * from what is left on disk.
 */
package app.drasazo.handler

import app.network.FileUtils
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import java.io.File

class DeleteDownloadsListener(val downloadClickListener: DownloadDeleteClickListener) : QMUIDialogAction.ActionListener{
    override fun onClick(dialog: QMUIDialog?, which: Int) {
        dialog!!.dismiss()

        // Only models whose checked flag is set have their fpath passed, as a File, to
        // FileUtils.deleteRecursively.
        for(model in downloadClickListener.fragment.pathList!!){
            if(model.checked) {
                val delPath = model.fpath
                val file = File(delPath)
                FileUtils.deleteRecursively(file)
             }
        }


        //local list clear
        downloadClickListener.fragment.pathList!!.clear()

        //notifyDataSetChanged
        downloadClickListener.fragment.adapter!!.notifyDataSetChanged()

        //recall loadDowloadsData
        downloadClickListener.fragment.loadDownloadPaths()

    }

}
