/*
 * Declares a source-retained qualifier annotation whose empty @Target list leaves no place in code
 * to write it directly.
 */
package documented;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import qual.InvisibleQualifierMarker;
import qual.SubtypeQualifier;

@Documented
@Retention(RetentionPolicy.SOURCE)
@Target({})
@SubtypeQualifier
@InvisibleQualifierMarker
public @interface DocumentedSourceOnly {}
