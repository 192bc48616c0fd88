/*
 * Empty abstract class with no members; it cannot be instantiated directly.
 */
package kotlinx.coroutines.channels;

public abstract class x_2 {}
