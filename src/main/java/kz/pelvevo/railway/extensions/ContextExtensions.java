/*
 * Declares a final class with no fields or methods of its own.
 */
package kz.pelvevo.railway.extensions;

public final class ContextExtensions {}
