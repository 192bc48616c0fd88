/*
 * Declares a runtime-retained annotation for type uses and type parameters that carries four
 * qualifier meta-annotations: LiteralsQualifier, DefaultQualifierFor, SubtypeQualifier and
 * HierarchyDefaultQualifier.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qual.DefaultQualifierFor;
import qual.HierarchyDefaultQualifier;
import qual.LiteralsQualifier;
import qual.SubtypeQualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@LiteralsQualifier
@DefaultQualifierFor
@SubtypeQualifier
@HierarchyDefaultQualifier
public @interface TypeUseMarker {}
