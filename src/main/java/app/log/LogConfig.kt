/*
 * Subclass of LogSettings that adds only an empty companion object.
 */
package app.log

class LogConfig
  : LogSettings() {
  companion object
}
