/*
 * Runtime-retained type-use annotation with no elements, written where a type is used, and tagged
 * with qualifiers.QualifierMeta for qualifier handling.
 */
package app.annotations.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.QualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE_USE)
@QualifierMeta
public @interface TypeUseMarkerA { }
