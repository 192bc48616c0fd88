package kr.co.talvorix.data.module

/**
 * Declares an interface whose only member is an empty nested Marker class.
 */
interface ModuleTypes {
    class Marker
}
