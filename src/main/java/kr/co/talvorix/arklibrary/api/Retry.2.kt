package kr.co.talvorix.arklibrary.api

/**
 * Retained at runtime so max, default 3, can be read by reflection.
 */
@MustBeDocumented
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Retry(val max: Int = 3)
