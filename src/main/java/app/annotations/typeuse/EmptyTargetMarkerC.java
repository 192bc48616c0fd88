/*
 * Runtime-retained annotation with no elements whose empty @Target list means it cannot be written
 * on any declaration or type in source; it carries three qualifier meta-annotations.
 */
package app.annotations.typeuse;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qualifiers.HierarchyMeta;
import qualifiers.QualifierMeta;
import qualifiers.UntargetedMeta;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
@QualifierMeta
@HierarchyMeta
@UntargetedMeta
public @interface EmptyTargetMarkerC { }
