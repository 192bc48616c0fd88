/*
 * Provides URL and device helpers for a Context. handleTrustedUrl decides whether a link is opened
 * externally: it accepts only URLs that pass isHttpUrl and have a host. It tests them against
 * fixed prefixes, the six scheme-group checks and host prefixes, and hands matches to the library
 * browser opener. saveBitmapAsJpeg relies on createImageFile for a unique file in app-private
 * storage. The remaining functions build a two-button dialog builder and pick the vibrator service
 * by API level.
 */
package kr.co.talvorix.etc.extension

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Vibrator
import android.os.VibratorManager
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.net.toUri
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kr.co.talvorix.R
import kr.co.talvorix.arklibrary.util.extentions.decodeUrl
import kr.co.talvorix.arklibrary.util.extentions.isHttpUrl
import kr.co.talvorix.arklibrary.util.extentions.openUrlInBrowser as openUrlInBrowserLib
import config.Config

/**
 * Runs the input through decodeUrl, then asks the config provider for a prefix for each fixed key.
 * It returns true on the first prefix the decoded string starts with, and the comparison is
 * case-sensitive. Groups B to F repeat this pattern with their own keys and provider method.
 */
fun Context.isSchemeGroupA(lowercasedUrlString: String): Boolean {
    val schemes = arrayListOf(2, 103, 104, 124, 136)
    val decodedUrl = lowercasedUrlString.decodeUrl()
    for (params in schemes) {
        if (decodedUrl.startsWith(Config.UrlConfig2.UrlProvider.getSchemeA(params))) {
            return true
        }
    }
    return false
}

fun Context.isSchemeGroupB(lowercasedUrlString: String): Boolean {
    val schemes = arrayListOf(2, 114, 220)
    val decodedUrl = lowercasedUrlString.decodeUrl()
    for (params in schemes) {
        if (decodedUrl.startsWith(Config.UrlConfig2.UrlProvider.getSchemeB(params))) {
            return true
        }
    }
    return false
}

fun Context.isSchemeGroupC(lowercasedUrlString: String): Boolean {
    val schemes = arrayListOf(2, 127, 225)
    val decodedUrl = lowercasedUrlString.decodeUrl()
    for (params in schemes) {
        if (decodedUrl.startsWith(Config.UrlConfig2.UrlProvider.getSchemeC(params))) {
            return true
        }
    }
    return false
}

fun Context.isSchemeGroupD(lowercasedUrlString: String): Boolean {
    val schemes = arrayListOf(2, 108, 230)
    val decodedUrl = lowercasedUrlString.decodeUrl()
    for (params in schemes) {
        if (decodedUrl.startsWith(Config.UrlConfig2.UrlProvider.getSchemeD(params))) {
            return true
        }
    }
    return false
}

fun Context.isSchemeGroupE(lowercasedUrlString: String): Boolean {
    val schemes = arrayListOf(2, 5, 18)
    val decodedUrl = lowercasedUrlString.decodeUrl()
    for (params in schemes) {
        if (decodedUrl.startsWith(Config.UrlConfig2.UrlProvider.getSchemeE(params))) {
            return true
        }
    }
    return false
}

fun Context.isSchemeGroupF(lowercasedUrlString: String): Boolean {
    val schemes = arrayListOf(2, 29, 45)
    val decodedUrl = lowercasedUrlString.decodeUrl()
    for (params in schemes) {
        if (decodedUrl.startsWith(Config.UrlConfig2.UrlProvider.getSchemeF(params))) {
            return true
        }
    }
    return false
}

/**
 * Returns a file Uri for a JPEG written at quality 100, or null when createImageFile fails or
 * writing throws. use closes the stream on either path.
 */
public fun Context.saveBitmapAsJpeg(currentImage: Bitmap): Uri? {
    val photoFile = createImageFile()
    var uri: Uri? = null
    photoFile?.let {
        try {
            val fileOutputStream = FileOutputStream(it)
            fileOutputStream.use {
                currentImage.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.flush()
            }
            uri = Uri.fromFile(photoFile)
        } catch (throwable: Exception) {
            throwable.printStackTrace()
            return null
        }
    }
    return uri
}

public fun Context.createImageFile(): File? {
    // Locale.US keeps the timestamp in ASCII digits whatever the device locale.
    val timeStamp: String = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(Date())
    val imageFileName = "JPEG_" + timeStamp + "_"

    // getDir gives an app-private directory. If mkdirs fails, createTempFile throws an
    // IOException, and this function then returns null.
    val storageDir = File(getDir("my_sub_dir", Context.MODE_PRIVATE).absolutePath + "/Img")

    if (!storageDir.exists()) {
        storageDir.mkdirs()
    }

    return try {
        // createTempFile inserts a unique string between prefix and suffix, so calls within the
        // same second still get distinct files.
        val imageFile = File.createTempFile(imageFileName, ".jpg", storageDir.absoluteFile)
        imageFile
    } catch (e: IOException) {
        e.printStackTrace()
        null
    }
}

fun Context.createConfirmDialog(
    @StringRes titleId: Int,
    @StringRes messageId: Int,
    @StringRes positiveText: Int = R.string.dialog_positive,
    @StringRes negativeText: Int = R.string.dialog_negative,
    positiveListener: DialogInterface.OnClickListener? = null,
    negativeListener: DialogInterface.OnClickListener? = null,
): AlertDialog.Builder {
    // Returned unbuilt so callers can adjust it. A null listener still lets its button dismiss the
    // dialog.
    return AlertDialog.Builder(this)
        .setTitle(titleId)
        .setMessage(messageId)
        .setPositiveButton(
            positiveText,
            positiveListener,
        )
        .setNegativeButton(
            negativeText,
            negativeListener,
        )
}

fun Context.getVibrator(): Vibrator {
    // API 31 added VibratorManager; older releases read the vibrator service directly.
    return if (Build.VERSION.SDK_INT >= 31) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        @Suppress("DEPRECATION")
        getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }
}

/**
 * Opens known external URLs in the browser and returns whether the URL was handled.
 */
fun Context.handleTrustedUrl(url: String): Boolean {
    // This check runs before any matching, so the scheme-group checks only see URLs that pass
    // isHttpUrl.
    if (!url.isHttpUrl()) return false

    val uri = url.toUri()
    val host = uri.host ?: return false

    // Literal prefixes compare case-insensitively, the scheme groups compare case-sensitively on
    // the decoded URL, and the host checks use prefixes of the host alone. Evaluation stops at the
    // first true term.
    return when {
        url.startsWith("https://m.facebook.com/examplestore", ignoreCase = true) ||
            url.startsWith("https://www.instagram.com/examplestore_official", ignoreCase = true) ||
            url.startsWith("https://m.youtube.com/channel/UCexamplestorechannel", ignoreCase = true) ||
            url.startsWith("https://pf.kakao.com/_examplestore", ignoreCase = true) ||
            url.startsWith("https://m.post.naver.com/examplestore", ignoreCase = true) ||
            url.startsWith("https://go.onelink.me/", ignoreCase = true) ||
            url.startsWith("http://www.kipris.or.kr/khome/main.jsp", ignoreCase = true) ||
            url.startsWith("https://www.copyright.or.kr/main.do", ignoreCase = true) ||
            url.startsWith("https://www.ippolice.go.kr/bp/main/gvnfCompRep.do?menuDiv=gvnf", ignoreCase = true) ||
            url.startsWith("https://unipass.customs.go.kr/csp/index.do", ignoreCase = true) ||
            url.startsWith("https://www.ip-navi.or.kr/falseReport/falseReportForm.navi", ignoreCase = true) ||
            url.startsWith("http://www.kipi.or.kr/cmm/main/mainPage.do", ignoreCase = true) ||
            url.startsWith("https://www.patent.go.kr/smart/portal/Main.do", ignoreCase = true) ||
            url.startsWith("https://www.kipo.go.kr/ipt/", ignoreCase = true) ||
            url.startsWith("https://www.customs.go.kr/kcs/main.do", ignoreCase = true) ||
            isSchemeGroupA(url) ||
            isSchemeGroupD(url) ||
            isSchemeGroupE(url) ||
            isSchemeGroupC(url) ||
            isSchemeGroupF(url) ||
            isSchemeGroupB(url) ||
            host.startsWith("www.patent.go.kr", ignoreCase = true) ||
            host.startsWith("www.k-royal.com", ignoreCase = true) ||
            host.startsWith("www.ftc.go.kr", ignoreCase = true) ||
            host.startsWith("corp.examplestore.example", ignoreCase = true) ->
            {
                // The library opener is imported under an alias because this file defines its own
                // openUrlInBrowser extension.
                openUrlInBrowserLib(this, url)
                true
            }

        else -> false
    }
}

/**
 * Starts an ACTION_VIEW intent. If no activity matches, startActivity throws
 * ActivityNotFoundException.
 */
fun Context.openUrlInBrowser(url: String) {
    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
    startActivity(intent)
}
