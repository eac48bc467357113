/*
 * Turns a user id into a QR code bitmap. The id is wrapped in a one-key JSON object and encoded by
 * ZXing's QRCodeWriter into a bit matrix of the requested size. That matrix is then copied pixel
 * by pixel into a new ARGB bitmap using the two colors the caller passes.
 */
package com.elrilor.resident.core.ui

import android.graphics.Bitmap
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.common.BitMatrix
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import org.json.JSONObject

class QRCodeGenerator {
    fun generateResidentUserIdCode(
        userId: String,
        width: Int,
        height: Int,
        colorCodeOn: Int,
        colorCodeOff: Int
    ): Bitmap {
        val jsonObj = mapOf(
            Pair("ruid", userId)
        )
        // For userId "42" this gives {"ruid":"42"}, and JSONObject escapes any quotes or
        // backslashes inside the id.
        val jsonParams: String = JSONObject(jsonObj).toString()
        // Error correction level L spends the fewest modules on redundancy, which leaves the most
        // room for data, and the UTF-8 hint lets non-ASCII ids encode intact.
        val hints = mapOf(
            Pair(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L),
            Pair(EncodeHintType.CHARACTER_SET, "utf-8")
        )
        val writer = QRCodeWriter()
        val bitMatrix: BitMatrix = writer.encode(
            jsonParams,
            BarcodeFormat.QR_CODE,
            width,
            height,
            hints
        )
        val bitmap = Bitmap.createBitmap(
            width,
            height,
            Bitmap.Config.ARGB_8888
        )
        // Each set module becomes colorCodeOn and each unset one colorCodeOff, so the loop makes
        // width × height setPixel calls (for example 250,000 at 500 × 500).
        for (x in 0 until width) {
            for (y in 0 until height) {
                bitmap.setPixel(
                    x,
                    y,
                    if (bitMatrix.get(
                            x,
                            y
                        )
                    ) colorCodeOn else colorCodeOff
                )
            }
        }
        return bitmap
    }
}
