/*
 * Type-use annotation with no elements, retained at runtime and documented, whose only extra
 * meta-annotation is qualifiers.QualifierMeta.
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
public @interface TypeUseMarkerD { }
