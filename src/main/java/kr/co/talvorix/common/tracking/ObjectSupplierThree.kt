/*
 * Returns the builder lambda's result; build() throws while builder is unassigned.
 */
package kr.co.talvorix.common.tracking

import app.builder.Builder

class ObjectSupplierThree : Builder<Any> {
    lateinit var builder: () -> Any
    override fun build(): Any {
        return builder()
    }
}
