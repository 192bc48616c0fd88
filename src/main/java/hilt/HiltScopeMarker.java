/*
 * Declares a meta-annotation that is kept in class files but not at runtime and applies only to
 * annotation types.
 */
package hilt;

import dagger.hilt.d_2;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@d_2
public @interface HiltScopeMarker {}
