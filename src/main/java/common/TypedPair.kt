/*
 * A generic interface with two type parameters and no members.
 */
package common

interface TypedPair<P, Q>
