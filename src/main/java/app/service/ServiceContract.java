/*
 * Marker interface giving BaseServiceContract a separate type with no members of its own.
 */
package app.service;

import app.servicebase.BaseServiceContract;

public interface ServiceContract extends BaseServiceContract {
}
