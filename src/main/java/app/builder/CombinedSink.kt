/*
 * Joins the map/Bundle sink and the param sink in one type.
 */
package app.builder

interface CombinedSink : MapAndBundleSink, ParamSink
