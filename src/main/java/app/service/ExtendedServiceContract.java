/*
 * Marker interface that narrows ServiceContract to a separate type without new members.
 */
package app.service;

public interface ExtendedServiceContract extends ServiceContract {
}
