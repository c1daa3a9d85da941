/*
 * Contract for a single call that probes every configured application node.
 */
package com.melnelor.dasc.actuator.api;

public interface HealthSvc {

    void checkAppHealth();
}
