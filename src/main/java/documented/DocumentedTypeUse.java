/*
 * Declares a documented qualifier annotation for type uses and type parameters; with no @Retention
 * given, it gets class-file retention by default.
 */
package documented;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

import qual.SubtypeQualifier;
import qual.TargetLocationsQualifier;

@Documented
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
@SubtypeQualifier
@TargetLocationsQualifier
public @interface DocumentedTypeUse {}
