/*
 * Declares an empty type with no fields or methods of its own.
 */
package tech.quatabex.blackhawk.ui.beans;

public class PlaceholderBean {
}
