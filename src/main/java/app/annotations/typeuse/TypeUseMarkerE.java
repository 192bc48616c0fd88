/*
 * Runtime-retained annotation with no elements allowed on type uses and on type parameter
 * declarations, and tagged with qualifiers.QualifierMeta.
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
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@QualifierMeta
public @interface TypeUseMarkerE { }
