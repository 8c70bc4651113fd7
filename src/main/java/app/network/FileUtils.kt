/*
 * Deletes a single file, or a whole directory tree depth-first with children before their parent.
 */
package app.network

import java.io.File

/**
 * 文件工具类
 */
object FileUtils {

    /**
     * 递归删除某个文件
     */
    fun deleteRecursively(file: File) {
        // Children are removed first because File.delete fails on a non-empty directory.
        if (file.exists() && file.isDirectory){
            file.listFiles().forEach {
                deleteRecursively(it)
            }
            file.delete()
        }
        if (file.isFile){
            file.delete()
        }
    }

}
