/*
 * Open subclass of base.ChipBase; its protected constructor passes four nulls.
 */
package app.compat

open class BaseChipCompat
  protected constructor() : base.ChipBase(null, null, null, null)
