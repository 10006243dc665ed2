/*
 * Builds a cluster point from a vacancy cluster, converting the cluster's coordinates to a
 * position and keeping its vacancy id.
 */
package map.cluster;

import app.clustering.ClusterPoint;
import app.map.cluster.VacancyCluster;
import app.mapping.AnalyticsTracker;

public final class ResumeDataHolder extends ClusterPoint {
    public ResumeDataHolder(VacancyCluster cluster) {
        super(AnalyticsTracker.toPosition(cluster.coordinates), cluster.vacancyId);
    }
}
