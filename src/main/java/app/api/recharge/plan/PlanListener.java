/*
 * Declares no methods, so implementing it adds only a type.
 */
package app.api.recharge.plan;

public interface PlanListener {
}
