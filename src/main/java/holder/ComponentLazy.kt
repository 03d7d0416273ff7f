package holder

/** The [owner]'s component, built on first read. */
class ComponentLazy<T>(owner: ComponentOwner, initializer: () -> T) : Lazy<T> by lazy(initializer)
