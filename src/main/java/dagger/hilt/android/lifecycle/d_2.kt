/*
 * Declares an empty public class with no members or behaviour.
 */
package dagger.hilt.android.lifecycle

public class d_2
