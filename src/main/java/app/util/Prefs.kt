/*
 * Reads and writes single private string entries, catching every failure instead of throwing.
 */
package app.util

import android.content.Context

/** String values in the app's SharedPreferences files, each file named by its table. */
object Prefs {

    fun putString(context: Context, table: String, key: String, value: String): Boolean {
        try {
            val sharedPreferences = context.getSharedPreferences(table, Context.MODE_PRIVATE)
            val editor = sharedPreferences.edit()
            editor.putString(key, value)
            // commit writes synchronously and returns whether the write succeeded; any exception
            // leads to false.
            return editor.commit()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    fun getString(context: Context, table: String, key: String): String {

        try {
            val pref = context.getSharedPreferences(table, Context.MODE_PRIVATE)
            // A missing key and any failure both return an empty string, so callers cannot tell
            // them apart from a stored empty value.
            return pref.getString(key, "") as String
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

}
