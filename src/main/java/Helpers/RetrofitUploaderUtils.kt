package Helpers

import android.content.Context
import android.graphics.Bitmap

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody

object RetrofitUploaderUtils {
    fun buildImageBodyPart(
        context: Context,
        fileName: String,
        bitmap: Bitmap?
    ): MultipartBody.Part? {
        // A null bitmap yields no part.
        if(bitmap == null) return null
        val bitmapToFile: File = convertBitmapToFile(context, fileName, resize(bitmap, 1500, 1500))
        val reqFile = okhttp3.RequestBody.create(MediaType.parse("image/*"), bitmapToFile)
        return okhttp3.MultipartBody.Part.createFormData(fileName, bitmapToFile.name, reqFile)
    }

    private fun resize(image: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        var finalWidth = maxWidth
        var finalHeight = maxHeight
        // Non-positive limits return the image unscaled.
        if (maxHeight > 0 && maxWidth > 0) {
            val width = image.width
            val height = image.height
            val ratioBitmap = width.toFloat() / height.toFloat()
            val ratioMax = maxWidth.toFloat() / maxHeight.toFloat()
            // The bitmap is scaled so that one side meets its limit. For example, 3000x1500 has
            // ratio 2.0, which is not below ratioMax 1.0, so the result is 1500x750. Smaller
            // images are enlarged the same way.
            if (ratioMax > ratioBitmap) {
                finalWidth = (maxHeight.toFloat() * ratioBitmap).toInt()
            } else {
                finalHeight = (maxWidth.toFloat() / ratioBitmap).toInt()
            }
            return Bitmap.createScaledBitmap(image, finalWidth, finalHeight, true)
        }
        return image
    }

    private fun convertBitmapToFile(c: Context, fileName: String, bitmap: Bitmap?): File {
        val dir = File(c.cacheDir, "return_images")
        val destination = File(dir, fileName)
        try {
            destination.createNewFile()
        } catch (e: Exception) {
        }
        val bos = ByteArrayOutputStream()
        // The JPEG is encoded into memory first and then written to the file in one call.
        bitmap?.compress(Bitmap.CompressFormat.JPEG, 80, bos)
        val bytesArray = bos.toByteArray()
        var outputStream: FileOutputStream? = null
        try {
            outputStream = FileOutputStream(destination)
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        }
        try {
            // use closes the stream after writing.
            outputStream?.use {
                it.write(bytesArray)
                it.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return destination
    }
}
