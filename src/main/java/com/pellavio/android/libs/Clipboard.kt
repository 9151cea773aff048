/*
 * Reads the system clipboard and tracks it in the private "clipboard" shared preferences, using
 * key "copy" for the last handled text and key "code" for an invite string. readClipboard
 * underlies both checks: checkClipboard passes on only new, non-invite text, while getInviteCode
 * keeps any clipboard text with the "foody_" prefix. copyToClipboard writes the same "copy"
 * snapshot when the app copies text itself, so checkClipboard later ignores that text. Errors are
 * logged and end in an empty string.
 */
package com.pellavio.android.libs

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

import app.util.Logger

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

object Clipboard {
    /**
     * 获取剪切板内容
     */
    suspend fun checkClipboard(context: Context): String {
        try {
            Logger.log("Clipboard--> 获取剪切板数据")
            // Preferences hold the snapshot of the text already returned, so the same clipboard
            // content is handed out only once.
            val clipboard = context.getSharedPreferences("clipboard", Context.MODE_PRIVATE)
            val clip = readClipboard(context)
            //剪切板没有内容时
            if (clip.isEmpty()) {
                return ""
            }
            //剪切板是邀请信息时
            if (clip.startsWith("foody_")) {
                return ""
            }
            //剪切板和本地保存相同时
            if (clip == clipboard.getString("copy", "")) {
                Logger.log("Clipboard--> 本地信息 相同 不处理")
                return ""
            }
            //快照
            val editor = clipboard.edit()
            editor.putString("copy", clip)
            editor.apply()

            return clip
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    /**
     * 获取邀请码
     */
    suspend fun getInviteCode(context: Context): String {
        try {
            Logger.log("Clipboard--> 获取邀请码")
            val clipboard = context.getSharedPreferences("clipboard", Context.MODE_PRIVATE)
            //剪切板是邀请信息时
            val clip = readClipboard(context)
            // A prefixed clip replaces any stored code; otherwise the stored code is the fallback,
            // and with none stored the method ends in "".
            if (clip.startsWith("foody_")) {
                Logger.log("Clipboard--> 保存: $clip")
                val editor = clipboard.edit()
                editor.putString("code", clip)
                editor.apply()
                return clip
            } else {
                Logger.log("Clipboard--> 读取本地邀请信息")
                val cache = clipboard.getString("code", "")!!
                //本地存在邀请信息
                if (cache.isNotEmpty()) {
                    Logger.log("Clipboard--> 本地邀请信息 $cache")
                    return cache
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    suspend fun readClipboard(context: Context): String {
        try {
            var clipboardManager: ClipboardManager? = null
            var index = 0
            //剪切板暂无内容时重试，最多5次，每次间隔200毫秒
            while (clipboardManager?.primaryClip == null && index < 5) {
                index++
                clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                delay(200)
            }
            Logger.log("Clipboard--> ClipboardManager $index ${clipboardManager?.primaryClip}")

            // Only the first item of the clip is read, and a non-text item gives "".
            val item = clipboardManager?.primaryClip?.getItemAt(0)
            Logger.log("Clipboard--> 剪贴板信息 ${item?.text}")

            return item?.text?.toString() ?: ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return ""
    }

    fun copyToClipboard(context: Context, data: String) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("foody", data)
            clipboard.setPrimaryClip(clip)

            //保存快照
            val cache = context.getSharedPreferences("clipboard", Context.MODE_PRIVATE)
            val editor = cache.edit()
            editor.putString("copy", data)
            editor.apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
