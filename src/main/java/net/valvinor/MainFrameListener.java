/*
 * Package-private interface that declares no methods.
 */
package net.valvinor;

interface MainFrameListener {
}
