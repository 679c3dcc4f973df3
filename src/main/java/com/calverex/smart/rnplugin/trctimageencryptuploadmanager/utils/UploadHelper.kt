package com.calverex.smart.rnplugin.trctimageencryptuploadmanager.utils

import java.io.File
import javax.crypto.Cipher
import javax.crypto.CipherOutputStream
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/** Files of the encrypted uploads: AES/CBC encryption with the local key, removal of a folder. */
object UploadHelper {

    /** Writes src encrypted with key (16 bytes, also the IV) to dest. */
    @JvmStatic
    fun encrypt(src: File, dest: File, key: ByteArray) {
        val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, SecretKeySpec(key, "AES"), IvParameterSpec(key))
        dest.parentFile?.mkdirs()
        src.inputStream().use { input ->
            CipherOutputStream(dest.outputStream(), cipher).use { output -> input.copyTo(output) }
        }
    }

    @JvmStatic
    fun deleteDir(dir: File?) {
        dir?.deleteRecursively()
    }
}
