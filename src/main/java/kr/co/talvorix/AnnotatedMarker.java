/*
 * Empty class whose AggregatedRoot annotation records kr.co.talvorix.MainApplication, marked with
 * HiltAndroidApp, as both the root and the originating root, in the kr.co.talvorix package.
 */
package kr.co.talvorix;

import dagger.hilt.android.HiltAndroidApp;
import dagger.hilt.internal.aggregatedroot.AggregatedRoot;

@AggregatedRoot(
    root = "kr.co.talvorix.MainApplication",
    rootPackage = "kr.co.talvorix",
    rootSimpleNames = "MainApplication",
    originatingRoot = "kr.co.talvorix.MainApplication",
    originatingRootPackage = "kr.co.talvorix",
    originatingRootSimpleNames = "MainApplication",
    rootAnnotation = HiltAndroidApp.class)
public final class AnnotatedMarker { }
