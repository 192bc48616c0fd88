/*
 * Runtime type annotation with no elements, usable on type parameter declarations and on type
 * uses, tagged with TypeParameterMeta, QualifierMeta and HierarchyMeta from the qualifiers
 * package.
 */
package app.annotations.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.HierarchyMeta;
import qualifiers.QualifierMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
@qualifiers.TypeParameterMeta
@QualifierMeta
@HierarchyMeta
public @interface TypeParameterMarkerB { }
