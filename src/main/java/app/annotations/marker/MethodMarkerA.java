/*
 * Runtime-retained, documented marker annotation with no elements, usable only on methods and
 * itself tagged with markermeta.MarkerMeta.
 */
package app.annotations.marker;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@markermeta.MarkerMeta
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodMarkerA { }
