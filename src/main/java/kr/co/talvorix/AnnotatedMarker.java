package kr.co.talvorix;

@aggregation.RootMarker
public final class AnnotatedMarker { }
