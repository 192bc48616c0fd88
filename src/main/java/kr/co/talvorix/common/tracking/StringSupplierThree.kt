/*
 * Returns the builder lambda's string; build() throws while builder is unassigned.
 */
package kr.co.talvorix.common.tracking

import app.builder.StringSupplier

class StringSupplierThree : StringSupplier {
    lateinit var builder: () -> String
    override fun build(): String {
        return builder()
    }
}
