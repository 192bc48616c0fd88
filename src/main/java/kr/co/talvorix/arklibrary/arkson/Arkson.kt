/*
 * Holds one shared Gson behind the toJson and fromJson helpers, set up with the enum adapter
 * factory and KeyTranslator field naming. configure swaps in a new Gson, so calls made after it
 * use the new settings.
 */
package kr.co.talvorix.arklibrary.arkson

import app.fieldnaming.KeyTranslator
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.lang.reflect.Type

/**
 * JSON serialization / deserialization
 */
object Arkson {
    private var gson: Gson

    init {
        gson = GsonBuilder()
            .registerTypeAdapterFactory(ArksonEnumTypeAdapter.Factory)
            .setFieldNamingStrategy(KeyTranslator())
            .create()
    }

    /**
     * gson 객체를 생성할 때 필요한 옵션을 설정해서 사용할 수 있습니다.
     */
    fun configure(builder: GsonBuilder.() -> Unit) {
        // Rebuilds from a fresh builder, so each configure call drops options from earlier calls
        // while keeping the enum factory and KeyTranslator, and the block runs after those two are
        // applied.
        gson = GsonBuilder()
            .registerTypeAdapterFactory(ArksonEnumTypeAdapter.Factory)
            .setFieldNamingStrategy(KeyTranslator())
            .apply(builder)
            .create()
    }

    fun toJson(src: Any?): String {
        return gson.toJson(src)
    }

    fun fromJson(json: String, clazz: Class<*>): Any? {
        return gson.fromJson(json, clazz)
    }

    fun fromJson(json: String, type: Type): Any? {
        return gson.fromJson(json, type)
    }

    fun getGson(): Gson {
        return gson
    }
}
