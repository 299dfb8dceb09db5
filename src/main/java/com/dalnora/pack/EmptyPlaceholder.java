/*
 * Declares an empty final class with no members or behavior.
 */
package com.dalnora.pack;

public final class EmptyPlaceholder { }
