/*
 * Declares a runtime-retained annotation for type uses and type parameters, meta-annotated with
 * SubtypeQualifier and TargetLocationsQualifier.
 */
package typeuse;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qual.SubtypeQualifier;
import qual.TargetLocationsQualifier;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeQualifier
@TargetLocationsQualifier
public @interface NullableTypeUse {}
