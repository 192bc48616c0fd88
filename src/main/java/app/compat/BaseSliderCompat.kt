/*
 * Open subclass of base.SliderBase; its protected constructor passes two nulls.
 */
package app.compat

open class BaseSliderCompat
  protected constructor() : base.SliderBase(null, null)
