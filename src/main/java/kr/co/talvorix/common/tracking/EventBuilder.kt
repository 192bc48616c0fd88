/*
 * Collects deferred value suppliers for one tracking event and turns them into a single name/value
 * pair only when buildPair is called. Callers fill slots through the with... overrides or the
 * set... wrappers, which wrap plain lambdas in builder objects, so no lambda runs while the event
 * is being configured. buildPair checks the item slot first, then the name slot paired with the
 * text, map and bundle value slots in that order. Subclasses read every slot through the protected
 * getters.
 */
package kr.co.talvorix.common.tracking

import android.content.Context
import android.os.Bundle
import app.builder.Builder
import app.builder.BundleBuilder
import app.builder.CompositeBuilder
import app.builder.MapBuilder
import app.builder.StringSupplier
import kr.co.talvorix.data.module.TrackingInfoItem

open class EventBuilder(
    private val context: Context?,
) : CompositeBuilder {

    private var labelBuilder: StringSupplier? = null

    private var textBuilder: StringSupplier? = null

    /**
     * Subclasses can read this slot but cannot assign it.
     */
    protected var descriptionBuilder: StringSupplier? = null
        private set

    private var mapBuilder: MapBuilder? = null
    private var bundleBuilder: BundleBuilder? = null
    private var itemBuilder: Builder<*>? = null
    private var nameBuilder: StringSupplier? = null
    private var valueBuilder: StringSupplier? = null
    private var mapValueBuilder: MapBuilder? = null
    private var bundleValueBuilder: BundleBuilder? = null

    /**
     * Subclasses can read this slot but cannot assign it.
     */
    protected var itemFallbackBuilder: Builder<*>? = null
        private set

    /**
     * Fills the map value slot that buildPair reads, not the mapBuilder field returned by
     * getMapBuilder; like the other with... methods it returns this for chaining.
     */
    override fun withMap(builder: MapBuilder): CompositeBuilder = apply {
        mapValueBuilder = builder
    }

    /**
     * Fills the text slot, which buildPair never reads; it is reachable only through
     * getTextBuilder.
     */
    override fun withString2(builder: StringSupplier): CompositeBuilder = apply {
        textBuilder = builder
    }

    override fun withBundle(builder: BundleBuilder): CompositeBuilder = apply {
        bundleValueBuilder = builder
    }

    /**
     * Fills the name slot, whose value becomes the first element of the pair built from the value
     * slots.
     */
    override fun withString(builder: StringSupplier): CompositeBuilder = apply {
        nameBuilder = builder
    }

    override fun withObject(builder: Builder<*>): CompositeBuilder = apply {
        itemBuilder = builder
    }

    /**
     * The hub's configure calls: the item (a tracking info object), the value bundle and the text.
     */
    fun setEventBuilder(builder: () -> Any?) {
        // The lambda runs on every build, so buildPair sees the item current at that moment.
        withObject(FunctionBuilder().apply { factory = builder })
    }

    fun setBundleBuilder(builder: () -> Bundle?) {
        // A null bundle is sent as an empty one.
        withBundle(ClickBundleSupplier().apply { this.builder = { builder() ?: Bundle() } })
    }

    fun setStringBuilder(builder: () -> String) {
        withString2(DeferredStringBuilder().apply { supplier = builder })
    }

    // A tracking item wins; otherwise the name is paired with the first configured value builder only.
    open fun buildPair(): Pair<Any?, Any?>? {
        (itemBuilder?.build() as? TrackingInfoItem)?.let { item ->
            if (item.eventType.isNotEmpty()) return Pair(item.eventType, item.parameters)
        }

        // An item whose eventType is empty falls through to here; a null or empty name then gives
        // no pair.
        val key = nameBuilder?.build()
        if (key.isNullOrEmpty()) return null
        // This calls the name supplier a second time, and that result is the key.
        val safeKey = nameBuilder!!.build() ?: return null

        // When a text value slot is set it alone decides the result: name "click" with text ""
        // gives null, and the map and bundle slots are not tried.
        valueBuilder?.let { builder ->
            val safeText = builder.build()
            return if (!safeText.isNullOrEmpty()) Pair(safeKey, safeText) else null
        }

        // A set map slot that builds null also gives null, even if a bundle slot is set.
        mapValueBuilder?.let { builder ->
            return builder.build()?.let { Pair(safeKey, it) }
        }

        // The bundle slot is tried last; with no value slot set the result is null.
        return bundleValueBuilder?.build()?.let { Pair(safeKey, it) }
    }

    protected fun getLabelBuilder(): StringSupplier? {
        return labelBuilder
    }

    protected fun getMapBuilder(): MapBuilder? {
        return mapBuilder
    }

    protected fun getBundleBuilder(): BundleBuilder? {
        return bundleBuilder
    }

    protected fun getItemBuilder(): Builder<*>? {
        return itemBuilder
    }

    protected fun getNameBuilder(): StringSupplier? {
        return nameBuilder
    }

    protected fun getValueBuilder(): StringSupplier? {
        return valueBuilder
    }

    protected fun getMapValueBuilder(): MapBuilder? {
        return mapValueBuilder
    }

    protected fun getBundleValueBuilder(): BundleBuilder? {
        return bundleValueBuilder
    }

    protected fun getTextBuilder(): StringSupplier? {
        return textBuilder
    }
}
