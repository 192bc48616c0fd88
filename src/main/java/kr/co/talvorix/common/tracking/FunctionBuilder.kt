/*
 * Adapts a lambda to Builder, calling it on every build.
 */
package kr.co.talvorix.common.tracking

import app.builder.Builder

class FunctionBuilder : Builder<Any?> {
    /**
     * Must be assigned before build, or the lateinit access throws.
     */
    lateinit var factory: () -> Any?
    override fun build(): Any? = factory()
}
