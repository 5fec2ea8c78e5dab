/*
 * Declares no fields or methods, so its instances carry no state.
 */
package app.api.session.model;

public class SessionModel {
}
