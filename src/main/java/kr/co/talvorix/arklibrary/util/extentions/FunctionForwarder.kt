/*
 * Private forwarder that invokes whichever target is assigned and returns its result.
 */
package kr.co.talvorix.arklibrary.util.extentions

private class FunctionForwarder : () -> Any? {

    lateinit var target: () -> Any?

    override fun invoke(): Any? {
        return target()
    }
}
