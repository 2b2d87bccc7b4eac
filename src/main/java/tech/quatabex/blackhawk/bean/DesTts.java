/*
 * Declares an empty type with no fields or methods.
 */
package tech.quatabex.blackhawk.bean;

public class DesTts {
}
