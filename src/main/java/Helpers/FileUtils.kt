/*
 * Recursively deletes a file or directory tree, returning false at the first child that fails, and
 * false for null or nonexistent paths.
 */
package Helpers

import java.io.File

object FileUtils {
    fun deleteDir(dir: File?): Boolean {
        return if (dir != null && dir.isDirectory) {
            val children = dir.list()!!
            for (i in children.indices) {
                val success = deleteDir(File(dir, children[i]))
                if (!success) {
                    return false
                }
            }
            dir.delete()
        } else if (dir != null && dir.isFile) dir.delete() else {
            false
        }
    }
}
