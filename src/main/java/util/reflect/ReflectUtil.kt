/*
 * Reflection helpers that turn failures into null results instead of exceptions. Each call first
 * asks CrashGuard whether this class is suppressed and returns null if so. Expected lookup
 * failures yield null silently, while any other Throwable is logged to CrashGuard before null is
 * returned.
 */
package util.reflect

import crash.CrashGuard
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method

object ReflectUtil {

    @JvmStatic
    fun forName(clazzName: String): Class<*>? {
        // Skipped while the crash guard has disabled this class
        if (CrashGuard.isSuppressed(ReflectUtil::class.java)) return null
        var c: Class<*>? = null
        try {
            c = Class.forName(clazzName)
        } catch (e: ClassNotFoundException) {
            // class not available: result stays null
        } catch (e: Throwable) {
            CrashGuard.logError(e, ReflectUtil::class.java)
        }
        return c
    }

    @JvmStatic
    fun getMethod(clazz: Class<*>, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (CrashGuard.isSuppressed(ReflectUtil::class.java)) return null
        var m: Method? = null
        try {
            m = clazz.getMethod(methodName, *parameterTypes)
        } catch (e: NoSuchMethodException) {
            // method not available: result stays null
        } catch (e: Throwable) {
            CrashGuard.logError(e, ReflectUtil::class.java)
        }
        return m
    }

    @JvmStatic
    fun invoke(clazz: Class<*>, method: Method, instance: Any?, vararg args: Any?): Any? {
        if (CrashGuard.isSuppressed(ReflectUtil::class.java)) return null
        try {
            // A null instance is passed on as null, as for a static method; an instance that is
            // not of clazz throws ClassCastException here, which the outer catch logs.
            val i = instance?.let { clazz.cast(it) }
            try {
                // A void method also returns null, so callers cannot tell that result from a
                // failure.
                return method.invoke(i, *args)
            } catch (e: IllegalAccessException) {
                // reflective call failed: result is null
            } catch (e: InvocationTargetException) {
                // reflective call failed: result is null
            }
        } catch (e: Throwable) {
            CrashGuard.logError(e, ReflectUtil::class.java)
        }
        return null
    }
}
