/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.api.listener;

public interface SelectionListener {
}
