/*
 * Converts enum constants to and from JSON strings using the name KeyTranslator gives each
 * constant's field, not Enum.name. The factory hands out an adapter only for enum types. Each
 * adapter fills two lookup maps once, at construction, and read and write only consult those maps.
 */
package kr.co.talvorix.arklibrary.arkson

import app.fieldnaming.KeyTranslator
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import java.lang.reflect.AccessibleObject
import java.lang.reflect.Field
import java.security.AccessController
import java.security.PrivilegedAction

// Gson TypeAdapter<T> for enum types
internal class ArksonEnumTypeAdapter<T : Enum<*>> private constructor(classOfT: Class<*>) :
    TypeAdapter<T>() {

    // map json value to enum constants
    private val nameToConstant: MutableMap<String, T> = HashMap()

    // map enum constants to json values
    private val constantToName: MutableMap<T, String> = HashMap()

    init {
        try {
            // The constant fields are read by reflection, so access is enabled on them inside a
            // privileged block.
            for (field in AccessController.doPrivileged(PrivilegedAction { getEnumConstantFields(classOfT) })) {
                val constant =
                    field[null] as T //enum constants are static final so not required the object reference to get their value
                val name = KeyTranslator().translateName(field)
                // If two constants translate to the same name, the later field overwrites the
                // earlier one here.
                nameToConstant[name] = constant
                constantToName[constant] = name
            }
        } catch (e: IllegalAccessException) {
            // Access was already enabled, so this failure is raised as an AssertionError rather
            // than as a checked error.
            throw AssertionError(e)
        }
    }

    private fun getEnumConstantFields(c: Class<*>): Array<Field> {
        val fields = c.declaredFields
        val list = mutableListOf<Field>()

        for (field in fields) {
            if (field.isEnumConstant) {
                list.add(field)
            }
        }

        val setting = list.toTypedArray()
        AccessibleObject.setAccessible(setting, true)

        return setting
    }

    override fun read(reader: JsonReader): T? {
        return if (reader.peek() == JsonToken.NULL) {
            reader.nextNull()
            null
        } else {
            val name = reader.nextString()
            // A string that matches no translated name reads as null instead of throwing.
            nameToConstant[name]
        }
    }

    override fun write(writer: JsonWriter, value: T?) {
        // Null values and values missing from the map are both written as JSON null.
        writer.value(if (value == null) null else constantToName[value])
    }

    companion object Factory : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            val raw = type.getRawType()
            // Returning null makes Gson look for another adapter, which happens for non-enum types
            // and for the bare Enum class.
            if (!Enum::class.java.isAssignableFrom(raw) || raw == Enum::class.java) {
                return null
            }
            var rawType: Class<*> = raw
            // A constant with its own body is an anonymous subclass whose isEnum is false, so its
            // superclass, the declared enum, is used.
            if (!rawType.isEnum) {
                rawType = rawType.getSuperclass()
                // handle anonymous subclasses
            }
            return ArksonEnumTypeAdapter<Enum<*>>(rawType) as TypeAdapter<T>
        }
    }
}
