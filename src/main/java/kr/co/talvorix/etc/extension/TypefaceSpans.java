/*
 * Stateless helper whose single static method wraps a given Typeface in a new TypefaceSpan.
 */
package kr.co.talvorix.etc.extension;

import android.graphics.Typeface;
import android.text.style.TypefaceSpan;

/**
 * TypefaceSpan 팩토리
 */
public abstract class TypefaceSpans {

    /**
     * Each call builds a fresh span around the typeface it is given.
     */
    public static TypefaceSpan createTypefaceSpan(Typeface typeface) {
        return new TypefaceSpan(typeface);
    }

}
