package store

/** Something that happens in the checkout; the store reduces it into the next state. */
interface Action
