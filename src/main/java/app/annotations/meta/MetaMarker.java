/*
 * Marker annotation with no elements, tagged with TypeMethodMarker; with no @Retention it keeps
 * the default class-file retention.
 */
package app.annotations.meta;

@TypeMethodMarker
public @interface MetaMarker { }
