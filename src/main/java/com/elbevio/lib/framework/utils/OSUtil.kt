/*
 * Static helpers that copy text to the system clipboard and tell whether the SIM card is from
 * China by its operator code.
 */
package com.elbevio.lib.framework.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.telephony.TelephonyManager

import java.util.Locale

class OSUtil {
    companion object {
        /**
         * 复制文本到系统剪贴板
         * @param content String
         */
        fun copyContentToClipboard(content: String?, context: Context) {
            val clipboard: ClipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The clip is plain text under a fixed label and replaces whatever the clipboard held
            // before.
            val clip: ClipData = ClipData.newPlainText("Label", content)
            clipboard.setPrimaryClip(clip)
        }

        /** 是否是中国卡  */
        @SuppressLint("MissingPermission")
        fun isChinaSimCard(c: Context): Boolean {
            val operator = getSimOperator(c)
            // The operator string is the mobile country code followed by the network code, and 460
            // is China's country code. So "46001" gives true and "310260" gives false.
            return if (isOperatorEmpty(operator)) {
                false
            } else operator?.startsWith("460") == true
        }

        /**
         * 返回SIM卡上的网络营运商编号
         */
        private fun getSimOperator(c: Context): String? {
            val tm = c
                .getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            var networkOperator: String?
            try {
                // Any exception while reading simOperator, such as a SecurityException, becomes
                // null, so the caller gets false instead of a crash.
                networkOperator = tm.simOperator
            } catch (e: Exception) {
                networkOperator = null
            }
            return networkOperator
        }

        /**
         * operator 为空或包含 null 则返回是
         */
        private fun isOperatorEmpty(operator: String?): Boolean {
            // The check is a case-insensitive substring match, so strings such as "null" or
            // "NULL00" also count as empty.
            return operator == null || operator == "" || operator.lowercase(Locale.US)
                .contains("null")
        }
    }

}
