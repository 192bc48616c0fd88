package annotations.meta

/**
 * The T : Any bound rules out nullable type arguments.
 */
interface TypeHolder<T : Any> {

    /**
     * Holder is nested, not inner, so it cannot see T.
     */
    class Holder
}
