/*
 * Wraps one encrypted SharedPreferences file, named after the package and keyed by an AES256-GCM
 * master key in the Android keystore, and exposes typed getters and setters over it. The store
 * opens lazily on first access through sharedPrefs. If opening throws, the master key entry and
 * the file are deleted and the store is created again, losing every saved value. putObject turns
 * an object into JSON with Arkson and saves it through putString.
 */
package kr.co.talvorix.arklibrary.core

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import kr.co.talvorix.arklibrary.arkson.Arkson
import java.security.KeyStore
import javax.inject.Singleton

/**
 * 내부 저장소 환경설정 파일 접근
 */
@Singleton
open class AppPreferences(private val context: Context) {

    /**
     * Kotlin lazy is synchronized by default, so concurrent first reads open the store once; a
     * second failure inside the catch propagates to the caller.
     */
    private val prefsLazy = lazy {
        try {
            createEncryptedPreferences()
        } catch (e: Exception) {
            deleteMasterKeyEntry()
            deletePreferencesFile()
            createEncryptedPreferences()
        }
    }

    private fun createEncryptedPreferences(): SharedPreferences {
        val masterKeyAlias = MasterKey.Builder(context).setKeyScheme(MasterKey.KeyScheme.AES256_GCM).build()
        return EncryptedSharedPreferences.create(
            context,
            "${context.packageName}_app_pref_file",
            masterKeyAlias,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    /**
     * The keystore must be loaded before deleteEntry can be used; dropping the alias makes the
     * next create generate a new key.
     */
    private fun deleteMasterKeyEntry() {
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        keyStore.deleteEntry(MasterKey.DEFAULT_MASTER_KEY_ALIAS)
    }

    private fun deletePreferencesFile() {
        context.deleteSharedPreferences("${context.packageName}_app_pref_file")
    }

    protected val sharedPrefs: SharedPreferences
        get() = prefsLazy.value

    fun getInt2(key: String, defaultValue: Int): Int {
        return sharedPrefs.getInt(key, defaultValue)
    }

    fun getBoolean2(key: String): Boolean {
        return getBooleanWithDefault(key, false)
    }

    fun getBooleanWithDefault(key: String, defaultValue: Boolean): Boolean {
        return sharedPrefs.getBoolean(key, defaultValue)
    }

    /**
     * A missing key reads as 0.
     */
    fun getLong2(key: String): Long {
        return sharedPrefs.getLong(key, 0)
    }

    /**
     * A missing key reads as an empty string rather than null.
     */
    fun getString2(key: String): String? {
        return getStringWithDefault(key, "")
    }

    fun getStringWithDefault(key: String, defaultValue: String?): String? {
        return sharedPrefs.getString(key, defaultValue)
    }

    /**
     * edit without commit = true applies the change asynchronously, and every put below behaves
     * the same way.
     */
    fun putInt(key: String, value: Int) {
        sharedPrefs.edit {
            this.putInt(key, value)
        }
    }

    fun putLong(key: String, value: Long) {
        sharedPrefs.edit {
            this.putLong(key, value)
        }
    }

    fun putObject(key: String, obj: Any) {
        val json: String = Arkson.toJson(obj)
        putString(key, json)
    }

    fun putString(key: String, value: String) {
        sharedPrefs.edit {
            this.putString(key, value)
        }
    }

    fun putBoolean(key: String, value: Boolean) {
        sharedPrefs.edit {
            this.putBoolean(key, value)
        }
    }

    fun remove(key: String) {
        sharedPrefs.edit {
            this.remove(key)
        }
    }

}
