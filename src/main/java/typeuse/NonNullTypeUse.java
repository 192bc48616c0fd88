/*
 * Declares a runtime-retained annotation for type uses and type parameters that carries the
 * TargetLocationsQualifier and PolymorphicQualifierMarker meta-annotations.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qual.PolymorphicQualifierMarker;
import qual.TargetLocationsQualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@TargetLocationsQualifier
@PolymorphicQualifierMarker
public @interface NonNullTypeUse {}
