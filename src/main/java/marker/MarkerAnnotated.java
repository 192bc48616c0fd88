/*
 * Holds an empty final class whose only content is the meta.Marker annotation.
 */
package marker;

@meta.Marker
public final class MarkerAnnotated {}
