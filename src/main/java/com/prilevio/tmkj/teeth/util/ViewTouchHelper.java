/*
 * Declares an empty public helper class with no fields or methods.
 */
package com.prilevio.tmkj.teeth.util;

public class ViewTouchHelper {
}
