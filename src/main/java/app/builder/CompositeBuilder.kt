/*
 * One type that offers both the PartBuilder and RootBuilder steps.
 */
package app.builder

interface CompositeBuilder : PartBuilder, RootBuilder
